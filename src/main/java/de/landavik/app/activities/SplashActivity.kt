package de.landavik.app.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.landavik.app.databinding.ActSplashScreenBinding
import de.landavik.app.utils.SharedPreferencesManager

/**
 * The launcher: shows the splash screen, then the onboarding on first start, else the main activity.
 * The launching intent (deep link, shared image) is handed on unchanged.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActSplashScreenBinding.inflate(layoutInflater).root)
        val next = if (SharedPreferencesManager.isOnboardingShown()) MPCAMainActivity::class.java else OnboardingActivity::class.java
        startActivity(Intent(intent).setClass(this, next))
        finish()
    }
}
