package de.landavik.app.model;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A design the user marked as favourite in the design store, kept in ObjectBox and replaced by
 * the server's list (mobile/favorites.php get_fav_ids) on every start.
 */
@Entity
public class StoreFavItem {
    @Id
    public long id;

    @SerializedName(value = "card_id", alternate = {"cardId"})
    private String cardId;

    public StoreFavItem() {
    }

    public StoreFavItem(String cardId) {
        this.cardId = cardId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
