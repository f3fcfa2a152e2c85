/*
 * Binds the frag_buy_credits_v4 layout to typed final fields so callers can reach its views
 * without repeated lookups. Both inflate overloads end in bind. bind looks up the six required
 * children by ID in a fixed order and builds the object only when all of them are found. The two
 * button fields hold nested bindings built from the found views, and a missing child aborts
 * binding with an exception naming its ID.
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

public final class FragBuyCreditsV4Binding implements ViewBinding {
/**
 * Typed as ConstraintLayout because bind casts the root to that type; it is reached through
 * getRoot.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final PayButtonGradientBinding btnPay;

@NonNull
public final SepaButtonGrayBinding btnSepa;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final TextView txtCredit;

@NonNull
public final TextView txtCurrentCredit;

@NonNull
public final TextView txtPrivacy;

/**
 * Private, so instances come only from bind after every view has been found non-null.
 */
private FragBuyCreditsV4Binding(@NonNull ConstraintLayout rootView, @NonNull PayButtonGradientBinding btnPay,
    @NonNull SepaButtonGrayBinding btnSepa, @NonNull RecyclerView recyclerView, @NonNull TextView txtCredit,
    @NonNull TextView txtCurrentCredit, @NonNull TextView txtPrivacy) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnSepa = btnSepa;
    this.recyclerView = recyclerView;
    this.txtCredit = txtCredit;
    this.txtCurrentCredit = txtCurrentCredit;
    this.txtPrivacy = txtPrivacy;
}

@Override
@NonNull
public final ConstraintLayout getRoot() {
    return this.rootView;
}

@NonNull
public static FragBuyCreditsV4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
}

@NonNull
public static FragBuyCreditsV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent. Attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_buy_credits_v4, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragBuyCreditsV4Binding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can be reported by name
    int id;
    // The code leaves this block only when a lookup returns null, because success returns from
    // inside it. For example, if txt_credit is absent, id still holds R.id.txt_credit when the
    // code below runs.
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
              id = R.id.txt_credit;
              TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
              if (txtCredit != null) {
                id = R.id.txt_current_credit;
                TextView txtCurrentCredit = ViewBindings.findChildViewById(rootView, id);
                if (txtCurrentCredit != null) {
                  id = R.id.txt_privacy;
                  TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
                  if (txtPrivacy != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new FragBuyCreditsV4Binding((ConstraintLayout) rootView, binding_btnPay,
                        binding_btnSepa, recyclerView, txtCredit, txtCurrentCredit, txtPrivacy);
                  }
                }
              }
            }
          }
        }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
