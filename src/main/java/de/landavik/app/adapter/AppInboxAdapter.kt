/*
 * Binds a list of LeanplumInboxMessageDelegate objects to RecyclerView rows, one row per message,
 * with getItemCount and onBindViewHolder both reading inboxMessages. Each bind fills the title and
 * optional subtitle, loads the image or uses the message's background colour, and applies any text
 * colours the message supplies. It also installs the row's listeners: a tap calls
 * message.clicked() and reports the click, a long press reveals the close icon, and the close icon
 * deletes the message, vibrates and shows a toast. The close handler acts on the message only;
 * inboxMessages and the adapter's item count stay unchanged.
 */
package de.landavik.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import de.landavik.app.CardApplication
import de.landavik.app.analytics.Braze
import de.landavik.app.databinding.AppInboxItemBinding
import de.landavik.app.model.lp.LeanplumInboxMessageDelegate
import de.landavik.app.utils.VibrateUtils

/**
 * inboxMessages is replaceable, but RecyclerView only redraws after a notify call on this adapter.
 */
class AppInboxAdapter(var inboxMessages: List<LeanplumInboxMessageDelegate>) :
    RecyclerView.Adapter<AppInboxAdapter.AppInboxViewHolder>() {

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppInboxViewHolder {
        return AppInboxViewHolder(
            AppInboxItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AppInboxViewHolder, position: Int) {
        holder.bind(inboxMessages[position])
    }

    override fun getItemCount(): Int {
        return inboxMessages.size
    }

    inner class AppInboxViewHolder(val binding: AppInboxItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(message: LeanplumInboxMessageDelegate) {
            with(binding) {

                txtTitleOne.text = message.title

                // An empty subtitle hides its view; the text is still assigned.
                txtTitleTwo.visibility =
                    if (message.subTitle.isEmpty()) View.GONE else View.VISIBLE
                txtTitleTwo.text = message.subTitle
                // Without an image, fall back to the plain background colour
                message.imageUrl?.let {
                    Glide.with(itemView)
                        .load(it)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .centerCrop()
                        .into(image)
                } ?: message.getBackgroundColor()?.let { color ->
                    Glide.with(itemView).clear(image)
                    // Clearing Glide first cancels any load still pending on this recycled view,
                    // so an image from an earlier message does not land over the colour.
                    image.setBackgroundColor(color)
                }

                // Text colours are applied only when the message returns a non-null colour.
                message.getTextColorTitle()?.let {
                    txtTitleOne.setTextColor(it)
                }

                message.getTextColorSubTitle()?.let {
                    txtTitleTwo.setTextColor(it)
                }

                // Listeners are reassigned on every bind so they capture the message now shown in
                // this recycled row.
                itemView.setOnClickListener {
                    message.clicked()
                    Braze.clickedInboxItem(message.getEventId(), message.id)
                }

                icClose.setOnClickListener {
                    message.delete()
                    VibrateUtils.vibrateInsane()
                    Toast.makeText(
                        CardApplication.instance,
                        "Message with id: ${message.id} removed!",
                        Toast.LENGTH_LONG
                    ).show()
                }

                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                itemView.setOnLongClickListener {
                    icClose.visibility = View.VISIBLE
                    true
                }

            }
        }
    }
}
