/*
 * Edits the back text of the current postcard. On create, the card's text model is copied into a
 * temporary model that the editor shows. Every text change is written back into that temporary
 * model and refreshes the remaining-characters label. Accept replaces the card's text model with
 * the temporary one, and cancel discards it. A bottom sheet holds quote fragments driven by a
 * QuoteSheetViewModel, whose LiveData shows a spinner, error toasts and the quotes button, and
 * inserts a chosen quote at the cursor. Other buttons open a font screen and an emoji popup.
 */
package de.landavik.app.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.base.Strings;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.EmojiUtils;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.analytics.Braze;
import de.landavik.app.arch.domain.exception.Failure;
import de.landavik.app.designstore.data.UIState;
import de.landavik.app.fragments.quotes.QuoteCategoryFragment;
import de.landavik.app.fragments.quotes.QuoteListFragment;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.TextModel;
import de.landavik.app.utils.Utils;
import de.landavik.app.viewmodels.QuoteSheetViewModel;
import de.landavik.app.widgets.ui.ImageButtonView;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class TextActivity extends BaseActionActivity {

    /**
     * Used only to compute the number shown in the remaining-characters label.
     */
    private final int MAX_CHARS = 800;

    private LinearLayout quotesBottomSheet;
    private BottomSheetBehavior quoteSheetBehaviour;


    private ImageButtonView fontButton;
    private ImageButtonView quotesButton;

    private ProgressBar progressQuotesButton;
    private ImageView imgAccept;

    private EmojiEditText text;
    private TextView numberOfCharsLabel;
    private ImageButtonView emojiButton;
    private EmojiPopup emojiPopup;
    private TextWatcher watcher;

    /**
     * Format patterns for the label. The Single pattern is used only when exactly one character
     * remains.
     */
    private String numberString;
    private String numberStringSingle;

    private QuoteSheetViewModel quoteSheetViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CardApplication)getApplication()).setScreenRotation(this);
        setContentView(R.layout.act_text);

        configureActionBar(getResources().getString(R.string.act_edit_text_title), true, false, false, false, false);
        Analytics.logScreenView(this.getClass().getSimpleName());

        // Set up quoteSheet viewModel
        quoteSheetViewModel = ViewModelCompat.getViewModel(this, QuoteSheetViewModel.class);

        //init views
        text = findViewById(R.id.text);
        numberOfCharsLabel = findViewById(R.id.number_of_chars_text);
        fontButton = findViewById(R.id.btn_fonts);
        emojiButton = findViewById(R.id.btn_emoji);
        quotesButton = findViewById(R.id.btn_quotes);
        imgAccept = findViewById(R.id.img_accept);
        progressQuotesButton = findViewById(R.id.progress_quotes);

        quotesBottomSheet = findViewById(R.id.quotes_bottom_sheet);
        quoteSheetBehaviour = BottomSheetBehavior.from(quotesBottomSheet);
        // With a peek height of 0 the collapsed sheet is fully hidden, so it appears only through
        // the quotes button.
        quoteSheetBehaviour.setPeekHeight(0);

        numberString = getResources().getString(R.string.text_left_letters);
        numberStringSingle = getResources().getString(R.string.text_left_letters_single);

        // The popup is anchored to the root layout and types into the text field.
        emojiPopup = EmojiPopup.Builder.fromRootView(findViewById(R.id.TextConstraintLayout)).build(text);


        // Listeners are attached before setInput, so the setText call there fires the watcher, and
        // updateText writes the same text back into the temporary model.
        setListeners();

        TextModel t = PostCardFactory.getCardModel().getTextModel();

        // Edits go to this temporary model. The card's text model is replaced by it only in
        // onAcceptClick.
        PostCardFactory.getCardModel().setTempTextModel(t.copyObject());

        setInput();

        Utils.showKeyboard(text);

        //adjust the buttons layout on tablets
        if (((CardApplication)getApplication()).isTabletVersion()){
            View buttonsLayout = findViewById(R.id.buttons_layout);
            // On tablets the button row gets a layout weight read from a dimension resource.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    getResources().getDimension(R.dimen.text_layout_weight));
            buttonsLayout.setLayoutParams(params);
        }

        // The keyboard is hidden and focus cleared before the sheet expands, so the keyboard does
        // not cover it.
        quotesButton.setOnClickListener(v -> {
            Utils.hideKeyboard(v);
            text.clearFocus();
            quoteSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            Braze.openedQuotes();
        });

        // Runs after the views are found, because the observer callbacks and the first fragment
        // use them.
        registerObservers();
        initBottomSheet();
    }

    private void registerObservers() {
        quoteSheetViewModel.getUIState().observe(this, state -> {
            // Every state other than LOADING hides the spinner, including error states.
            if (state.getStateType().equals(UIState.UIStateType.LOADING)) {
                progressQuotesButton.setVisibility(View.VISIBLE);
            } else {
                progressQuotesButton.setVisibility(View.INVISIBLE);
            }
        });

        quoteSheetViewModel.getErrorMessage().observe(this, failure -> {
            String errorMessage = getString(R.string.diag_title_internet_error);

            // A timeout gets the check-connection message. Every other failure shows the generic
            // internet error title.
            if (failure instanceof Failure.Timeout) {
                errorMessage = getString(R.string.message_check_inet);
            }

            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        });

        quoteSheetViewModel.getQuotesAvailable().observe(this, available ->
                quotesButton.setVisibility(available ? View.VISIBLE : View.INVISIBLE));

        quoteSheetViewModel.getSelectedQuote().observe(this, quote -> {
            Editable editable = text.getText();

            if (editable != null) {
                // The quote is inserted at the cursor. The watcher sees the insert, so the
                // temporary model and the counter update too.
                editable.insert(text.getSelectionStart(), quote.getQuoteText());
            }
            if (quoteSheetBehaviour != null) {
                quoteSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Each list emission asks for the list fragment, but setFragment ignores the request while
        // a fragment with that tag exists.
        quoteSheetViewModel.getQuoteList().observe(this, list ->
                setFragment(QuoteListFragment.newInstance(),
                        true,
                        "quoteListFragment"));
    }

    private void initBottomSheet() {
        setFragment(QuoteCategoryFragment.newInstance(), false, "quoteCategoryFragment");
    }

    /**
     * Fragments are identified by their tag. A repeated request with the same tag does nothing, so
     * repeated LiveData emissions do not stack duplicates.
     */
    private void setFragment(Fragment fragment, boolean animated, String primaryNavigationName) {

        // prevent fragment got loaded more than once
        if (getSupportFragmentManager().findFragmentByTag(primaryNavigationName) != null) {
            return;
        }

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if(animated) {
            trans.setCustomAnimations(
                    R.anim.ios_slide_in_right,
                    R.anim.ios_slide_out_left,
                    R.anim.ios_slide_in_left,
                    R.anim.ios_slide_out_right);
        }

        trans.replace(R.id.quotesContainer, fragment, primaryNavigationName);
        trans.setPrimaryNavigationFragment(fragment);

        trans.setReorderingAllowed(true);
        // Every fragment shown here, including the first category fragment, adds a back stack
        // entry, and onBackPressed relies on this count.
        trans.addToBackStack(null);
        trans.commit();
    }

    @Override
    public void onBackPressed() {
        if (quoteSheetBehaviour != null && quoteSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // Example: category then list gives 2 entries, so the first back press pops the list
            // and leaves 1. The next press collapses the sheet instead of popping the category,
            // which would leave the sheet empty.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                quoteSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                super.onBackPressed();
            }
        } else {
            // With the sheet not expanded, back closes the screen directly. Unlike onCancelClick,
            // it does not clear the temporary model.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplies the temporary model on every resume, for example after returning from the font
        // screen.
        setInput();

        if (quoteSheetBehaviour != null && quoteSheetBehaviour.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            // The editor takes focus only while the quote sheet is not expanded.
            text.requestFocus();
        }
        // Resets the button to the emoji icon, matching the state in which the popup is closed.
        emojiButton.setImageResource(R.drawable.ic_emoji);
    }

    private void setInput() {
        TextModel backModel = PostCardFactory.getCardModel().getTempTextModel();
        int len = 0;
        if (backModel != null) {
            String txt = backModel.getBackText();
            text.setText(txt);
            if (txt != null) {
                len = txt.length();
            }
        }

      numberOfCharsLabel.setText(getCharsRemained(len));
      // Puts the cursor at the end of the loaded text.
      text.setSelection(len);
      if (backModel.getFont() != null) {
          // Typeface and colour are applied only when the temporary model has a font set.
          text.setTypeface(backModel.getFont().getTypeface(this));
          text.setTextColor(Color.parseColor(backModel.getFontColor().getHex()));
      }
        text.setTextSize(23);
        text.refreshDrawableState();
    }

    private void updateText() {
        // Stores the whole field text, so after each change the temporary model matches the
        // editor.
        String temp = text.getText().toString();
        TextModel backModel = PostCardFactory.getCardModel().getTempTextModel();
        backModel.setBackText(temp);
        numberOfCharsLabel.setText(getCharsRemained(temp.length()));
    }


    private void setListeners() {
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateText();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        text.addTextChangedListener(watcher);

        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TextActivity.this, FontActivityKt.class));
            }
        });

        // Toggle the emoji popup.
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiPopup != null) {
                    // A second tap closes the popup and restores the emoji icon. Otherwise toggle
                    // opens it and the icon switches to a keyboard.
                    if (emojiPopup.isShowing()) {
                        emojiPopup.dismiss();
                        emojiButton.setImageResource(R.drawable.ic_emoji);
                    } else {
                        emojiPopup.toggle();
                        emojiButton.setImageResource(R.drawable.ic_keyboard);
                    }
                }
            }
        });

        imgAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {onAcceptClick();
            }
        });
    }


    private String getCharsRemained(int len) {
        // Example: 799 typed characters leave 1 and use the singular pattern, 10 leave 790, and
        // 805 give -5 with the plural pattern.
        int remaining = MAX_CHARS - len;
        if (remaining == 1){
            return String.format(numberStringSingle, remaining);
        }
        return String.format(numberString, remaining);
    }


    @Override
    protected void onCancelClick() {
        // Clearing the temporary model leaves the card's text model as it was before editing.
        PostCardFactory.getCardModel().setTempTextModel(null);
        finish();
    }

    @Override
    protected void onAcceptClick() {

        // For braze we need to check if the text box in empty or not
        if (!Strings.isNullOrEmpty(text.getText().toString())) {

            Braze.addedText();

            // and we have to check if there are emojis inside
            if (EmojiUtils.emojisCount(text.getText().toString()) > 0) {
                Braze.addedEmoji();
            }
        }

        // Syncs the field into the temporary model once more before that model replaces the card's
        // text model.
        updateText();
        PostCardFactory.getCardModel().setTextModel(PostCardFactory.getCardModel().getTempTextModel());
        finish();
    }
}
