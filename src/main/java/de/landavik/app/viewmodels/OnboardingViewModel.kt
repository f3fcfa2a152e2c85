/*
 * Declares an empty ViewModel with no constructor parameters, state or methods.
 */
package de.landavik.app.viewmodels

import androidx.lifecycle.ViewModel

class OnboardingViewModel(

) : ViewModel() {



}
