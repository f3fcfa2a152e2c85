/*
 * Shows a list of ContactWrapper entries as recipient rows, each with a name, a country and a
 * single address text built by AddressBookEssentials. The constructor keeps the given list and
 * passes it to RecipientAdapter.sortAlphabetically. Binding reads positions from that same list,
 * so rows appear in whatever order that call leaves it.
 */
package de.landavik.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.landavik.app.R;
import de.landavik.app.addressbook.adapter.RecipientAdapter;
import de.landavik.app.addressbook.model.ContactWrapper;
import de.landavik.app.addressbook.rework.AddressBookEssentials;
import de.landavik.app.model.RecipientData;

import java.util.ArrayList;
import java.util.List;

/**
 * Generate adapter for recipients list
 */
public class ArchiveRecipientAdapter extends RecyclerView.Adapter<ArchiveRecipientAdapter.RecipientViewHolder> {

    /**
     * The constructor always replaces this initial empty list with its argument.
     */
    private List<ContactWrapper> mDataset = new ArrayList<>();

    public ArchiveRecipientAdapter(List<ContactWrapper> list) {
        super();
        mDataset = list;
        RecipientAdapter.sortAlphabetically(list);
    }

    @Override
    public ArchiveRecipientAdapter.RecipientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottomsheet_recipients_item, parent, false);
        return new RecipientViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecipientViewHolder holder, final int position) {
        // A wrapper without recipient data clears the holder's views.
        RecipientData recipientData = mDataset.get(position).getRecipientData();
        if (recipientData != null) {
            holder.recipientName.setText(recipientData.getRecipientName());
            holder.recipientCountry.setText(recipientData.getCountry());
            holder.recipientAddress.setText(
                    AddressBookEssentials.getSimpleAddressText(recipientData, false));
        } else {
            // Clearing is needed because holders are recycled; without it, a row with no recipient
            // data would still show the text of the entry last bound to that holder.
            holder.recipientName.setText(null);
            holder.recipientCountry.setText(null);
            holder.recipientAddress.setText(null);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Holds the three text views of a row, which ButterKnife fills from the row layout in the
     * constructor.
     */
    static class RecipientViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_recipientname)
        TextView recipientName;
        @BindView(R.id.txt_country)
        TextView recipientCountry;
        @BindView(R.id.txt_address)
        TextView recipientAddress;

        public RecipientViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
