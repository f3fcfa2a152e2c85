/*
 * Abstract base activity that shows a product info page whose texts and identifiers come from
 * subclass hooks. loadData passes those hook values to ProductInfoViewModel, whose LiveData
 * observers write them into the views. onCreate must call view() first, because observer() and
 * listener() use lateinit views that only view() binds. Tapping continue returns the view model's
 * product type ident to the caller under DATA_PRODUCT_TYPE with RESULT_OK, then finishes.
 */
package de.landavik.app.features.productinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

import de.landavik.app.R
import de.landavik.app.analytics.Analytics
import de.landavik.app.analytics.Braze
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.utils.VibrateUtils

import java.math.BigDecimal

import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseProductInfoActivity : AppCompatActivity() {
    private val productInfoViewModel: ProductInfoViewModel by viewModel()

    private lateinit var header: ImageView
    private lateinit var imgEarth: ImageView
    private lateinit var txtText: TextView
    private lateinit var toolbar: MaterialToolbar
    private lateinit var txtFrom: TextView
    private lateinit var txtContinue: TextView
    private lateinit var txtPrice: TextView
    private lateinit var txtProduct: TextView
    private lateinit var txtSubtitle: TextView
    private lateinit var appBarLayout:AppBarLayout
    /**
     * Touching an unbound lateinit view before view() runs would throw
     * UninitializedPropertyAccessException, so view() must stay first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view()
        setAnalytics()
        observer()
        listener()
        loadData()
    }

    /**
     * Both layouts must contain every id looked up below, since findViewById results are assigned
     * to non-null lateinit fields.
     */
    private fun view() {
        if (isPageScrollable()){
            setContentView(R.layout.act_productinfo_scrollable)
        } else {
            setContentView(R.layout.act_productinfo)
        }

        toolbar = findViewById(R.id.toolbar)
        appBarLayout = findViewById(R.id.app_bar_layout)
        txtContinue = findViewById(R.id.txt_continue)
        txtFrom = findViewById(R.id.txt_from)
        txtSubtitle = findViewById(R.id.txt_subtitle)
        txtProduct = findViewById(R.id.txt_product)
        txtText = findViewById(R.id.txt_text)
        txtPrice = findViewById(R.id.txt_price)
        imgEarth = findViewById(R.id.img_earth)
        header = findViewById(R.id.header)
        toolbar.title = ""

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        val icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_backarrow, null)
        val transparentIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_backarrow_transparent, null)
        toolbar.navigationIcon = icon
        toolbar.setNavigationOnClickListener { finish() }

        // verticalOffset is 0 when fully expanded and -totalScrollRange when collapsed. With a
        // range of 400 and a toolbar height of 56, offsets down to -344 use the transparent arrow
        // and anything further uses the normal one.
        appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (-verticalOffset <= appBarLayout.totalScrollRange - toolbar.height) {
                //Expanded
                supportActionBar!!.setHomeAsUpIndicator(transparentIcon)
            } else {
                //Collapsed
                supportActionBar!!.setHomeAsUpIndicator(icon)
            }
        }
    }

    /**
     * Both calls use analyticsProductType(), so the screen name becomes "ProductInfoFragment/"
     * followed by that value.
     */
    private fun setAnalytics() {
        Analytics.logScreenView("ProductInfoFragment/" + analyticsProductType())
        Braze.openedProductInfoFragment(analyticsProductType())
    }

    private fun listener() {
        txtContinue.setOnClickListener { view ->
            VibrateUtils.vibrateShortFeedback(view)
            // The caller reads the result with DATA_PRODUCT_TYPE, which holds the ident the view
            // model stored from productTypeIdent().
            val returnIntent = Intent()
            returnIntent.putExtra(
                DATA_PRODUCT_TYPE,
                productInfoViewModel.productTypeIdent.value
            )
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    private fun observer() {
        // The label is set once here, and the startFrom observer only toggles its visibility.
        txtFrom.text = getString(R.string.label_from)
        productInfoViewModel.buttonText.observe(this) { text ->
            txtContinue.text = text
        }
        productInfoViewModel.subTitle.observe(this) { text ->
            txtSubtitle.text = text
        }
        productInfoViewModel.title.observe(this) { text ->
            txtProduct.text = text
        }
        productInfoViewModel.description.observe(this) { text ->
            txtText.text = text
        }
        productInfoViewModel.startFrom.observe(this) { show ->
            txtFrom.visibility = if (show) View.VISIBLE else View.GONE
        }
        productInfoViewModel.showEarth.observe(this) { show ->
            imgEarth.visibility = if (show) View.VISIBLE else View.GONE
        }
        productInfoViewModel.startingPrice.observe(this) { price ->
            if (price?.compareTo(BigDecimal.ZERO) != 0) {
                txtPrice.text = with(CurrencyUtils) { price.formatPrice() }
            }
        }
        // Glide.with(this) ties the load to this activity's lifecycle, and each new URL
        // cross-fades into the header.
        productInfoViewModel.imageData.observe(this) { url ->
            Glide.with(this)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .into(header)
        }
    }

    private fun loadData() {
        productInfoViewModel.putValuesActivity(
            productTitle(),
            productSubTitle(),
            productDescription(),
            productButtonTitle(),
            showStartingFrom(),
            showEarthIcon(),
            productTypeIdent(),
            productTypePriceIdent()
        )
    }

    /**
     * Defaults to the product type ident, so subclasses override this only when analytics needs a
     * different label.
     */
    open fun analyticsProductType(): String {
        return productTypeIdent()
    }

    open fun showEarthIcon(): Boolean {
        return true
    }

    open fun showStartingFrom(): Boolean {
        return true
    }

    /**
     * Read once in view() to choose between the scrollable and fixed layouts. Changing it after
     * onCreate has no effect.
     */
    open fun isPageScrollable():Boolean{
        return false
    }

    abstract fun productTitle(): String

    abstract fun productSubTitle(): String

    abstract fun productDescription(): String

    abstract fun productButtonTitle(): String

    abstract fun productTypeIdent(): String

    abstract fun productTypePriceIdent(): String

    companion object {
        /**
         * The key is built from the base class name, not the subclass name, so every subclass
         * returns its result under the same key.
         */
        val DATA_PRODUCT_TYPE = BaseProductInfoActivity::class.java.name + "intent"
    }
}
