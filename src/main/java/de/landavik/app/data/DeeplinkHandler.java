package de.landavik.app.data;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhuinden.simplestack.Backstack;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import de.landavik.app.activities.login.UserAccountActivity;
import de.landavik.app.activities.login.UserActivity;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.designstore.keys.DesignCategoryKey;
import de.landavik.app.designstore.keys.DesignSearchKey;
import de.landavik.app.designstore.keys.StoreMainKey;
import de.landavik.app.events.DeeplinkShowProductEvent;
import de.landavik.app.utils.SharedPreferencesManager;

/**
 * Opens what a deep link or a slider/tile action names. A link carries the same three parts as a
 * backend action: type, type_action and type_id, either as query parameters
 * ({@code landavik://open?type=store&type_action=search&type_id=xmas}) or as host and path
 * ({@code landavik://store/search/xmas}). Types:
 * <ul>
 * <li>product: the product named by the action (postcard, postcard_set, xxl, greetcard, postcard_folding,
 * umbra, framedprints, photobox, videocard, audiocard) through the sticky {@link DeeplinkShowProductEvent};</li>
 * <li>store: the design store; action search (id = search tag), category (id = category id);</li>
 * <li>coupon: the coupon code (id, else action) that checkout then applies;</li>
 * <li>friendscode: the friends code (id, else action) kept for registration;</li>
 * <li>badge: the account's badges, one badge when an id is given;</li>
 * <li>profile / account: the user's account.</li>
 * </ul>
 * A coupon query parameter ({@code ?coupon=CODE}) is taken from any link.
 */
public class DeeplinkHandler {

    /**
     * Coupon of the last deep link (or the design's order defaults); "" when none.
     */
    public static String couponcode = "";

    /**
     * True when {@link #couponcode} came from a store design's order defaults, not from a link.
     */
    public static boolean couponFromOrderDefault = false;

    public static void handleDeeplinkData(Activity activity, Intent intent) {
        if (intent == null || intent.getData() == null) return;
        Uri uri = intent.getData();
        String coupon = uri.getQueryParameter("coupon");
        if (coupon != null && !coupon.isEmpty()) {
            couponcode = coupon;
            couponFromOrderDefault = false;
        }

        String type = uri.getQueryParameter("type");
        String typeAction = uri.getQueryParameter("type_action");
        String typeId = uri.getQueryParameter("type_id");
        if (type == null) {
            type = uri.getHost();
            List<String> segments = uri.getPathSegments();
            typeAction = segments.size() > 0 ? segments.get(0) : null;
            typeId = segments.size() > 1 ? segments.get(1) : null;
        }
        handleDeeplinkData(activity, type, typeAction, typeId);
    }

    public static void handleDeeplinkData(Activity activity, String type, String typeAction, String typeId) {
        if (activity == null || type == null) return;
        switch (type) {
            case "product":
                if (typeAction != null) {
                    EventBus.getDefault().postSticky(new DeeplinkShowProductEvent(typeAction));
                }
                break;
            case "store":
                Backstack backstack = BackstackService.getBackstack(activity);
                if (backstack == null) break;
                if ("search".equals(typeAction)) {
                    backstack.goTo(DesignSearchKey.Companion.create(typeId));
                } else if ("category".equals(typeAction)) {
                    backstack.goTo(DesignCategoryKey.Companion.create(typeId));
                } else {
                    backstack.goTo(StoreMainKey.Companion.create());
                }
                break;
            case "coupon":
                String code = typeId != null ? typeId : typeAction;
                if (code != null) {
                    couponcode = code;
                    couponFromOrderDefault = false;
                }
                break;
            case "friendscode":
                String friendsCode = typeId != null ? typeId : typeAction;
                if (friendsCode != null) {
                    SharedPreferencesManager.INSTANCE.setDeeplinkedFriendscode(friendsCode);
                }
                break;
            case "badge":
                Intent badgeIntent = new Intent(activity, UserActivity.class);
                if (typeId != null) {
                    badgeIntent.putExtra(UserAccountActivity.BADGE_DEEPLINK_ID, typeId);
                } else {
                    badgeIntent.putExtra(UserAccountActivity.SHOW_BADGE_OVERVIEW, true);
                }
                activity.startActivity(badgeIntent);
                break;
            case "profile":
            case "account":
                startUserAccount(activity);
                break;
        }
    }

    /**
     * Opens the user's account: the profile with badges when the account test ("v2") runs, else the
     * classic account screen.
     */
    public static void startUserAccount(Activity activity) {
        Class<?> target = VariableManager.accountTestEnabled() ? UserActivity.class : UserAccountActivity.class;
        activity.startActivity(new Intent(activity, target));
    }
}
