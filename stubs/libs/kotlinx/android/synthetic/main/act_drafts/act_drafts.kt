// Stand-in for the Kotlin Android Extensions view accessors (kotlinx.android.synthetic, removed
// from current Kotlin) of layout act_drafts.xml, written from the app's callers (DraftActivity.kt).
// Each property looks its view up by id in the app's R.
// `toolbar` is the layout's toolbar, whose id is tbDrafts.
@file:JvmName("ActDraftsSynthetics")

package kotlinx.android.synthetic.main.act_drafts

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import de.landavik.app.R

val Activity.layout_no_cards: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.layout_no_cards)!!

val Activity.recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView)!!

val Activity.txt_send_card: TextView
    get() = findViewById<TextView>(R.id.txt_send_card)!!

val Activity.toolbar: MaterialToolbar
    get() = findViewById<MaterialToolbar>(R.id.tbDrafts)!!
