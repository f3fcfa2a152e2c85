package de.landavik.app.model

import de.landavik.app.resources.Constants

/**
 * Holds the card being made; every screen of the editing flow reads and changes this one model.
 */
object PostCardFactory {

    @get:JvmName("cardModelRef")
    @set:JvmName("cardModelSet")
    var cardModel: CardModel = CardModel()

    @JvmStatic
    fun getCardModel(): CardModel = cardModel

    @JvmStatic
    fun setCardModel(model: CardModel) {
        cardModel = model
    }

    @JvmStatic
    fun getUserModel(): UserModel = AuthFactory.getInstance().getUserModel()

    /** Starts a new, empty card. */
    @JvmStatic
    fun invalidateCardModel() {
        cardModel = CardModel()
    }

    /**
     * Starts over with layout [style]: the images placed so far are dropped, the product, its
     * options, recipients and texts are kept.
     */
    @JvmStatic
    fun invalidateNewStyle(style: Constants.Style) {
        cardModel.style = style
        cardModel.imageModelMap.clear()
        cardModel.temporaryImageStyle = null
        cardModel.templateImageModel = null
        cardModel.isImageComposingStarted = false
        cardModel.isImageComposingDone = false
    }
}
