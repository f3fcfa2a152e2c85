/*
 * Looks up DesignSwipeFragment's lottieAnimationView on top of the bindings
 * StoreBaseFragment_ViewBinding makes, and clears it again on unbind.
 */
package de.landavik.app.designstore;

import android.view.View;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;

public class DesignSwipeFragment_ViewBinding extends StoreBaseFragment_ViewBinding {
	private DesignSwipeFragment target;

	public DesignSwipeFragment_ViewBinding(DesignSwipeFragment target, View source) {
		super(target, source);

		this.target = target;

		target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
	}

	@Override
	public void unbind() {
		DesignSwipeFragment target = this.target;
		// Nulling target first makes a second unbind throw instead of clearing fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// This class's own field is cleared before the parent's.
		target.lottieAnimationView = null;

		super.unbind();
	}
}
