/*
 * Lists per-country sending statistics in a RecyclerView, one CountryCardSentModel per row. Each
 * row shows a 1-based rank, a sent count, a city count in singular or plural wording and a
 * circular country flag loaded by Fresco. onCreateViewHolder records the parent's context, and
 * onBindViewHolder uses it for string resources. Binding therefore depends on a holder having been
 * created first.
 */
package de.landavik.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.model.CountryCardSentModel;

import java.util.ArrayList;
import java.util.List;

public class CardsSentAdapter extends RecyclerView.Adapter<CardsSentAdapter.SentViewHolder> {

    private List<CountryCardSentModel> mDataset = new ArrayList<>();
    private Context mContext;

    public class SentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_number)
        TextView txtPagination;
        @BindView(R.id.txt_city_amount)
        TextView txtCityAmount;
        @BindView(R.id.txt_sent_amount)
        TextView txtSentAmount;
        @BindView(R.id.img_country_flag)
        SimpleDraweeView imgFlag;

        public SentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public CardsSentAdapter(List<CountryCardSentModel> myDataset) {
        mDataset = myDataset;
    }

    @Override
    public SentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamification_country_item, parent, false);
        mContext = parent.getContext();
        return new SentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SentViewHolder holder, int position) {
        final CountryCardSentModel countryCardSentModel = mDataset.get(position);
        // The rank is the position plus one with a trailing dot; for example, position 0 shows
        // "1.".
        holder.txtPagination.setText(String.valueOf(position + 1).concat("."));
        holder.txtSentAmount.setText(mContext.getString(R.string.label_sent_amount, countryCardSentModel.getOrders()));
        // More than one city picks the plural string, while 0 and 1 both use the singular one;
        // either string is formatted with the city count.
        holder.txtCityAmount.setText(mContext.getString(countryCardSentModel.getCities() > 1 ? R.string.hint_txt_city_amount_plural : R.string.hint_txt_city_amount, countryCardSentModel.getCities()));

        // A new circle RoundingParams is built on every bind. Setting an overlay colour makes
        // Fresco paint the area outside the circle white instead of clipping the bitmap.
        RoundingParams roundingParams = RoundingParams.asCircle();
        roundingParams.setOverlayColor(CardApplication.getInstance().getResources().getColor(R.color.white));
        holder.imgFlag.getHierarchy().setRoundingParams(roundingParams);
        holder.imgFlag.setImageURI(Uri.parse(countryCardSentModel.getFlagUrl()));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

}
