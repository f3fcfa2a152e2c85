/*
 * Binds the frag_buy_credits_cards layout. bind finds five views under a ConstraintLayout root and
 * either builds the instance or throws, naming the first id not found. Two of those views are
 * included layouts, each wrapped in its own nested binding. The inflate overloads only produce the
 * tree and hand it to bind.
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

public final class FragBuyCreditsCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * btnPay and btnSepa hold nested bindings of different classes, each built by bind from the view
   * with the matching id.
   */
  @NonNull
  public final ChargeDepositPayButtonBinding btnPay;

  @NonNull
  public final ChargeDepositSepaButtonBinding btnSepa;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtPrivacy;

  private FragBuyCreditsCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ChargeDepositPayButtonBinding btnPay,
      @NonNull ChargeDepositSepaButtonBinding btnSepa, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtPrivacy) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnPay = btnPay;
    this.btnSepa = btnSepa;
    this.recyclerView = recyclerView;
    this.txtPrivacy = txtPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBuyCreditsCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBuyCreditsCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.frag_buy_credits_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBuyCreditsCardsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      View btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      // Built right after btn_pay is found and before btn_sepa is looked up. Anything it throws
      // propagates out of this bind, and if btn_sepa turns out missing, this binding is discarded.
      ChargeDepositPayButtonBinding binding_btnPay = ChargeDepositPayButtonBinding.bind(btnPay);

      id = R.id.btn_sepa;
      View btnSepa = ViewBindings.findChildViewById(rootView, id);
      if (btnSepa == null) {
        break missingId;
      }
      ChargeDepositSepaButtonBinding binding_btnSepa = ChargeDepositSepaButtonBinding.bind(btnSepa);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root cast throws ClassCastException if
      // the outermost view is not a ConstraintLayout.
      return new FragBuyCreditsCardsBinding((ConstraintLayout) rootView, bottomLayout,
          binding_btnPay, binding_btnSepa, recyclerView, txtPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
