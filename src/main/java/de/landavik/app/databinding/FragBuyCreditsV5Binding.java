/*
 * Binds the frag_buy_credits_v5 layout to typed final fields. Both inflate overloads end in bind.
 * bind looks up four required children in turn, wraps the two button views in their own bindings,
 * and builds the object only when every lookup succeeds. Otherwise it throws an exception naming
 * the first ID it could not find.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class FragBuyCreditsV5Binding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final PayButtonGradientBinding btnPay;

@NonNull
public final SepaButtonGrayBinding btnSepa;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final TextView txtPrivacy;

/**
 * Reached only through bind, so every field it receives has been checked as non-null.
 */
private FragBuyCreditsV5Binding(@NonNull ConstraintLayout rootView, @NonNull PayButtonGradientBinding btnPay,
    @NonNull SepaButtonGrayBinding btnSepa, @NonNull RecyclerView recyclerView, @NonNull TextView txtPrivacy) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnSepa = btnSepa;
    this.recyclerView = recyclerView;
    this.txtPrivacy = txtPrivacy;
}

@Override
@NonNull
public final ConstraintLayout getRoot() {
    return this.rootView;
}

@NonNull
public static FragBuyCreditsV5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result carries no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
}

@NonNull
public static FragBuyCreditsV5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.frag_buy_credits_v5, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragBuyCreditsV5Binding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can be reported by name
    int id;
    // A null lookup breaks out of this block with id left on the ID that failed. For example, if
    // recyclerView is missing, the message names R.id.recyclerView.
    missingId: {
        id = R.id.btn_pay;
        View btnPay = ViewBindings.findChildViewById(rootView, id);
        if (btnPay != null) {
          PayButtonGradientBinding binding_btnPay = PayButtonGradientBinding.bind(btnPay);
          id = R.id.btn_sepa;
          View btnSepa = ViewBindings.findChildViewById(rootView, id);
          if (btnSepa != null) {
            SepaButtonGrayBinding binding_btnSepa = SepaButtonGrayBinding.bind(btnSepa);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
              id = R.id.txt_privacy;
              TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
              if (txtPrivacy != null) {
                // A root of any type other than ConstraintLayout fails this cast with
                // ClassCastException.
                return new FragBuyCreditsV5Binding((ConstraintLayout) rootView, binding_btnPay,
                    binding_btnSepa, recyclerView, txtPrivacy);
              }
            }
          }
        }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
