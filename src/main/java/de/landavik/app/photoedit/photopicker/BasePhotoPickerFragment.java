/*
 * Base for picker fragments: a subclass supplies a layout resource, which is inflated without
 * attaching it to the container, and the view with id recyclerview is then stored for the subclass
 * to set up.
 */
package de.landavik.app.photoedit.photopicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.landavik.app.R;

public abstract class BasePhotoPickerFragment extends Fragment {

    protected RecyclerView recyclerView;

    public BasePhotoPickerFragment() {
        super();
    }

    public abstract int getMainLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getMainLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Subclasses that override onViewCreated must call super first, or recyclerView is still
        // null.
        recyclerView = view.findViewById(R.id.recyclerview);
    }

}
