/*
 * Turns each tracking call into one record in LocalAnalytics under the service "Braze". Events go
 * through log with a fixed event name and an attribute map, while the mail hash, the currency and
 * the badge statistics are stored as user attributes. Parameters are typed Any?, so any value,
 * null included, is accepted and passed on unchanged; nothing here checks or converts it. Every
 * method is a @JvmStatic member of the object, so Java calls it as Braze.name(...).
 */
package de.landavik.app.analytics

/**
 * The app's Braze events and user attributes. The Braze SDK is not available to this build, so
 * they are kept by [LocalAnalytics] (a plain local stand-in for the Braze service): each call
 * records the event with its attributes under the service name "Braze".
 */
object Braze {

    /**
     * The vararg pairs become a map in argument order. A call without attributes logs an empty
     * map, and a repeated key would keep only its last value.
     */
    private fun log(event: String, vararg attributes: Pair<String, Any?>) =
        LocalAnalytics.logEvent("Braze", event, mapOf(*attributes))

    /** The user's e-mail is only sent as a hash (SHA-256, hex). */
    @JvmStatic
    fun setAliasMailHash(mail: String?) {
        // A null or blank mail returns before anything is sent, leaving the attribute untouched.
        if (mail.isNullOrBlank()) return
        // Trimming and lowercasing first means that letter case and surrounding spaces do not
        // change the hash; toByteArray encodes the text as UTF-8.
        val digest = java.security.MessageDigest.getInstance("SHA-256")
            .digest(mail.trim().lowercase().toByteArray())
        // Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters. %02x
        // keeps leading zeros and formats negative bytes as unsigned, so 10 gives "0a" and -1
        // gives "ff".
        LocalAnalytics.setUserAttribute("Braze", "mail_hash", digest.joinToString("") { "%02x".format(it) })
    }

    /**
     * A null currency is passed on as null.
     */
    @JvmStatic
    fun setUserCurrency(currency: String?) = LocalAnalytics.setUserAttribute("Braze", "currency", currency)

    /** The badge statistics of the user as user attributes. */
    @JvmStatic
    fun trackBadgeStatistics(countries: Any?, cities: Any?, contacts: Any?, cards: Any?, friends: Any?, cardsPeriod: Any?) {
        // The six values are set one after another, each under its own badge_ key, and null values
        // are passed on as well.
        LocalAnalytics.setUserAttribute("Braze", "badge_countries", countries)
        LocalAnalytics.setUserAttribute("Braze", "badge_cities", cities)
        LocalAnalytics.setUserAttribute("Braze", "badge_contacts", contacts)
        LocalAnalytics.setUserAttribute("Braze", "badge_cards", cards)
        LocalAnalytics.setUserAttribute("Braze", "badge_friends", friends)
        LocalAnalytics.setUserAttribute("Braze", "badge_cards_period", cardsPeriod)
    }

    /**
     * The methods without parameters log their fixed event name with an empty attribute map.
     */
    @JvmStatic
    fun addedAllPhotos() = log("Added All Photos")

    @JvmStatic
    fun addedEmoji() = log("Added Emoji")

    @JvmStatic
    fun addedFrontText() = log("Added Front Text")

    @JvmStatic
    fun addedText() = log("Added Text")

    @JvmStatic
    fun addedVideoStorage() = log("Added Video Storage")

    @JvmStatic
    fun boughtAddon(itemId: Any?, itemName: Any?, price: Any?) = log("Bought Addon", "itemId" to itemId, "itemName" to itemName, "price" to price)

    @JvmStatic
    fun boughtAudioCard() = log("Bought Audio Card")

    /**
     * This uses the same orientation and designId keys as selectedCalendarDesign, so a selection
     * and a purchase of the same design carry matching attributes.
     */
    @JvmStatic
    fun boughtCalendarDesign(orientation: Any?, designId: Any?) = log("Bought Calendar Design", "orientation" to orientation, "designId" to designId)

    @JvmStatic
    fun boughtCredits(amount: Any?, balance: Any?) = log("Bought Credits", "amount" to amount, "balance" to balance)

    @JvmStatic
    fun boughtDesign(storeId: Any?, categoryId: Any?) = log("Bought Design", "storeId" to storeId, "categoryId" to categoryId)

    @JvmStatic
    fun boughtForRecipients(recipients: Any?, textMode: Any?) = log("Bought For Recipients", "recipients" to recipients, "textMode" to textMode)

    @JvmStatic
    fun boughtPhotoPrints(boxType: Any?, amount: Any?) = log("Bought Photo Prints", "boxType" to boxType, "amount" to amount)

    @JvmStatic
    fun boughtUpsell(upsell: Any?) = log("Bought Upsell", "upsell" to upsell)

    @JvmStatic
    fun boughtVideoPostcard() = log("Bought Video Postcard")

    /**
     * boughtWeeklyDeal, clickedWeeklyDeal and unlockedWeeklyDeal share the product and discount
     * keys and differ only in their event name.
     */
    @JvmStatic
    fun boughtWeeklyDeal(product: Any?, discount: Any?) = log("Bought Weekly Deal", "product" to product, "discount" to discount)

    @JvmStatic
    fun canceledVideoStorage() = log("Canceled Video Storage")

    @JvmStatic
    fun changedFrame() = log("Changed Frame")

    @JvmStatic
    fun changedFrameColor() = log("Changed Frame Color")

    @JvmStatic
    fun changedTextColor() = log("Changed Text Color")

    @JvmStatic
    fun changedTextFont() = log("Changed Text Font")

    @JvmStatic
    fun changedTextSize() = log("Changed Text Size")

    @JvmStatic
    fun clickedAddVideoStorage() = log("Clicked Add Video Storage")

    @JvmStatic
    fun clickedBadgeActionProductPageEvent() = log("Clicked Badge Action Product Page Event")

    @JvmStatic
    fun clickedBadgeCategoryButton(categoryId: Any?, categoryName: Any?, action: Any?) = log("Clicked Badge Category Button", "categoryId" to categoryId, "categoryName" to categoryName, "action" to action)

    @JvmStatic
    fun clickedInboxItem(eventId: Any?, messageId: Any?) = log("Clicked Inbox Item", "eventId" to eventId, "messageId" to messageId)

    @JvmStatic
    fun clickedPostCheckoutResend() = log("Clicked Post Checkout Resend")

    @JvmStatic
    fun clickedQuickLink(identifier: Any?) = log("Clicked Quick Link", "identifier" to identifier)

    @JvmStatic
    fun clickedRateAppButton() = log("Clicked Rate App Button")

    @JvmStatic
    fun clickedShowAllExtras(expanded: Any?) = log("Clicked Show All Extras", "expanded" to expanded)

    @JvmStatic
    fun clickedSubscription(source: Any?) = log("Clicked Subscription", "source" to source)

    /**
     * A topslider tap is logged as one of two attribute-free events, depending on whether the
     * slide had an action.
     */
    @JvmStatic
    fun clickedTopsliderWithActionEvent() = log("Clicked Topslider With Action Event")

    @JvmStatic
    fun clickedTopsliderWithoutActionEvent() = log("Clicked Topslider Without Action Event")

    @JvmStatic
    fun clickedVideoQR() = log("Clicked Video Q R")

    @JvmStatic
    fun clickedWeeklyDeal(product: Any?, discount: Any?) = log("Clicked Weekly Deal", "product" to product, "discount" to discount)

    @JvmStatic
    fun deletedOrder() = log("Deleted Order")

    @JvmStatic
    fun deletedVideoQR() = log("Deleted Video Q R")

    /**
     * The Wunschgutschein events all carry price; only purchasedWunschgutschein adds recipients.
     */
    @JvmStatic
    fun deletedWunschgutschein(price: Any?) = log("Deleted Wunschgutschein", "price" to price)

    @JvmStatic
    fun enteredRecipientBirthday() = log("Entered Recipient Birthday")

    @JvmStatic
    fun errorRedeemingPromocode(failedCount: Any?) = log("Error Redeeming Promocode", "failedCount" to failedCount)

    @JvmStatic
    fun importedRecipient() = log("Imported Recipient")

    @JvmStatic
    fun loadedDraft() = log("Loaded Draft")

    @JvmStatic
    fun loadedOrder() = log("Loaded Order")

    @JvmStatic
    fun logAddressbookBirthdays(birthdays: Any?) = log("Log Addressbook Birthdays", "birthdays" to birthdays)

    /**
     * This is separate from openedAddressbookEvent: this method logs "Opened Address Book Event"
     * with a mode attribute, while the other logs "Opened Addressbook Event" with none, so the two
     * are recorded as different events.
     */
    @JvmStatic
    fun openedAddressBookEvent(mode: Any?) = log("Opened Address Book Event", "mode" to mode)

    @JvmStatic
    fun openedAddressbookEvent() = log("Opened Addressbook Event")

    @JvmStatic
    fun openedArchiveDetails() = log("Opened Archive Details")

    @JvmStatic
    fun openedArchiveEvent() = log("Opened Archive Event")

    @JvmStatic
    fun openedBadgeProductpageEvent() = log("Opened Badge Productpage Event")

    @JvmStatic
    fun openedChargeDepositEvent() = log("Opened Charge Deposit Event")

    @JvmStatic
    fun openedDraftsEvent() = log("Opened Drafts Event")

    @JvmStatic
    fun openedFacebookEvent() = log("Opened Facebook Event")

    @JvmStatic
    fun openedInstagramEvent() = log("Opened Instagram Event")

    @JvmStatic
    fun openedProductInfoFragment(productType: Any?) = log("Opened Product Info Fragment", "productType" to productType)

    @JvmStatic
    fun openedQuotes() = log("Opened Quotes")

    @JvmStatic
    fun openedRateAppNavEvent() = log("Opened Rate App Nav Event")

    @JvmStatic
    fun openedRateAppProductpageEvent() = log("Opened Rate App Productpage Event")

    @JvmStatic
    fun openedStoreEvent(source: Any?) = log("Opened Store Event", "source" to source)

    @JvmStatic
    fun openedStoreTabEvent(tab: Any?) = log("Opened Store Tab Event", "tab" to tab)

    @JvmStatic
    fun openedSupportEvent() = log("Opened Support Event")

    @JvmStatic
    fun openedUserAccountEvent() = log("Opened User Account Event")

    @JvmStatic
    fun openedUserSettingsEvent() = log("Opened User Settings Event")

    @JvmStatic
    fun purchasedWunschgutschein(price: Any?, recipients: Any?) = log("Purchased Wunschgutschein", "price" to price, "recipients" to recipients)

    @JvmStatic
    fun receivedCashback(amount: Any?) = log("Received Cashback", "amount" to amount)

    @JvmStatic
    fun savedHomeAddress() = log("Saved Home Address")

    @JvmStatic
    fun savedRecipientEvent() = log("Saved Recipient Event")

    @JvmStatic
    fun scheduledCard(date: Any?) = log("Scheduled Card", "date" to date)

    @JvmStatic
    fun selectedCalendarDesign(orientation: Any?, designId: Any?) = log("Selected Calendar Design", "orientation" to orientation, "designId" to designId)

    @JvmStatic
    fun selectedCalendarLayout(layout: Any?) = log("Selected Calendar Layout", "layout" to layout)

    @JvmStatic
    fun selectedMusicTrack(songId: Any?) = log("Selected Music Track", "songId" to songId)

    @JvmStatic
    fun selectedPhotoSource(source: Any?) = log("Selected Photo Source", "source" to source)

    @JvmStatic
    fun selectedRecipientsFromAddressbook(recipients: Any?) = log("Selected Recipients From Addressbook", "recipients" to recipients)

    @JvmStatic
    fun selectedVideoRecording() = log("Selected Video Recording")

    @JvmStatic
    fun selectedVoiceRecording() = log("Selected Voice Recording")

    @JvmStatic
    fun selectedWunschgutschein(price: Any?) = log("Selected Wunschgutschein", "price" to price)

    @JvmStatic
    fun sendSupportRequest(caseId: Any?) = log("Send Support Request", "caseId" to caseId)

    @JvmStatic
    fun setAvatarImageEvent() = log("Set Avatar Image Event")

    @JvmStatic
    fun sharedAddresslink() = log("Shared Addresslink")

    @JvmStatic
    fun sharedOrder() = log("Shared Order")

    @JvmStatic
    @JvmOverloads
    fun startedOrder(product: Any? = null) = log("Started Order", "product" to product)

    @JvmStatic
    fun startedPaymentProcess() = log("Started Payment Process")

    @JvmStatic
    fun startedSubscription(product: Any?, price: Any?, currency: Any?) = log("Started Subscription", "product" to product, "price" to price, "currency" to currency)

    /**
     * Unlike trackBadgeStatistics, which sets user attributes, this logs an event with the badges
     * value as its only attribute.
     */
    @JvmStatic
    fun trackBadgeUnlockStatus(badges: Any?) = log("Track Badge Unlock Status", "badges" to badges)

    /** A push message was "received" or "opened" ([event]): "Push Received" / "Push Opened". */
    @JvmStatic
    fun trackPush(event: String, title: Any?, url: Any?) =
        log("Push " + event.replaceFirstChar { it.titlecase() }, "title" to title, "url" to url)

    /**
     * Each unlock is logged as its own event with the badge id and name, separate from
     * trackBadgeUnlockStatus.
     */
    @JvmStatic
    fun unlockedBadge(badgeId: Any?, badgeName: Any?) = log("Unlocked Badge", "badgeId" to badgeId, "badgeName" to badgeName)

    @JvmStatic
    fun unlockedWeeklyDeal(product: Any?, discount: Any?) = log("Unlocked Weekly Deal", "product" to product, "discount" to discount)

    @JvmStatic
    fun usedQuote(categoryId: Any?, quote: Any?) = log("Used Quote", "categoryId" to categoryId, "quote" to quote)

    /**
     * This only logs an event; stored user attributes such as the mail hash and currency are not
     * cleared here.
     */
    @JvmStatic
    fun userLoggedOut() = log("User Logged Out")

    @JvmStatic
    fun viewedAddressLink() = log("Viewed Address Link")

    @JvmStatic
    fun viewedBadgesCategory(categoryId: Any?, categoryName: Any?) = log("Viewed Badges Category", "categoryId" to categoryId, "categoryName" to categoryName)

    /**
     * missing and currency are kept as two separate attributes, and nothing here formats the
     * amount.
     */
    @JvmStatic
    fun viewedInsufficientBalance(missing: Any?, currency: Any?) = log("Viewed Insufficient Balance", "missing" to missing, "currency" to currency)

    @JvmStatic
    fun viewedProductStyles() = log("Viewed Product Styles")

    @JvmStatic
    fun viewedQuotesCategory(categoryId: Any?) = log("Viewed Quotes Category", "categoryId" to categoryId)

    @JvmStatic
    fun viewedScreen(screen: Any?) = log("Viewed Screen", "screen" to screen)

    @JvmStatic
    fun viewedSubscriptionScreen() = log("Viewed Subscription Screen")

    @JvmStatic
    fun viewedUpsellingInfo(upsell: Any?) = log("Viewed Upselling Info", "upsell" to upsell)

    /**
     * As with startedOrder, Java also gets a no-argument form that logs product as null.
     */
    @JvmStatic
    @JvmOverloads
    fun viewedUpsellingPage(product: Any? = null) = log("Viewed Upselling Page", "product" to product)

    @JvmStatic
    fun viewedWeeklyDealInfo() = log("Viewed Weekly Deal Info")

    @JvmStatic
    fun viewedWunschgutschein() = log("Viewed Wunschgutschein")
}
