/*
 * Binds a list of Country objects to list rows, each showing the country name and its flag image,
 * which Picasso loads from the country's asset path. Rows are recycled: the first inflate attaches
 * a Cell holder as the view tag, and later binds of that row reuse it.
 */
package com.landavik.app.countrypicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.squareup.picasso.Picasso;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.data.ImageController;

import java.util.List;

public class CountryListAdapter extends BaseAdapter {

  private Context context;
  LayoutInflater inflater;
  List<Country> countries;

  private DisplayImageOptions pOptions;

  public CountryListAdapter(Context context, List<Country> countries) {
    this.context = context;
    this.countries = countries;
    // The shared image loader is initialised once per adapter, before any row is bound.
    ImageController.getInstance().initImageLoader();
    inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    pOptions = new DisplayImageOptions.Builder()
        .cacheOnDisc(false)
        .cacheInMemory(false)
        .imageScaleType(ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
  }

  @Override
  public int getCount() {
    return countries.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View rowView = convertView;

    // The position must lie within 0 to getCount() minus one, or countries.get throws.
    Country country = countries.get(position);
    Cell cell;
    if (null == rowView) {
      cell = new Cell();
      rowView = inflater.inflate(R.layout.country_picker_item, null);
      cell.textView = (TextView) rowView.findViewById(R.id.row_title);
      cell.imageView = (ImageView) rowView.findViewById(R.id.row_flag);

      // Storing the holder in the tag lets a recycled row skip the findViewById lookups.
      rowView.setTag(cell);
    } else {
      cell = (Cell) rowView.getTag();
    }

    cell.textView.setText(country.getName());
    // The colour is set on every bind, so a recycled row never keeps a colour set elsewhere.
    cell.textView.setTextColor(Color.rgb(50, 50, 50));

    // fit and centerInside scale the flag to the ImageView's laid-out bounds, keeping its aspect
    // ratio.
    Picasso.with(CardApplication.getInstance().getApplicationContext())
        .load(country.getAssetPath())
        .fit()
        .centerInside()
        .into(cell.imageView);

    return rowView;
  }

  /**
   * Holds a row's views so a recycled row can be rebound directly.
   */
  static class Cell {
    public TextView textView;
    public ImageView imageView;
  }
}
