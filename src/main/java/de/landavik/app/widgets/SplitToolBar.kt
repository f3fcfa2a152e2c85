package de.landavik.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

/** A bottom toolbar whose menu fills its whole width, so the items are spread out evenly. */
class SplitToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : Toolbar(context, attrs, defStyleAttr) {

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (child is ActionMenuView) params.width = ViewGroup.LayoutParams.MATCH_PARENT
        super.addView(child, params)
    }
}
