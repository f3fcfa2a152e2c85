/*
 * Fetches product prices from the price query service and holds them for the checkout screens.
 * Each public queryPrice variant builds a parameter map and hands it to the private queryPrice,
 * which sends it with the login credentials and a script version. The response fills productMap,
 * keyed by Product, and productList, which holds entries without an assigned type, and records
 * preselected. The callback gets onStart first, then one of onSuccess, onDisabled or onError.
 * Callers should read prices only after onSuccess. Prices are kept as strings and turned into
 * BigDecimal each time they are read.
 */
package de.landavik.app.activities.checkout;

import android.content.res.Resources;

import com.google.common.base.Strings;

import de.landavik.app.R;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.rest.MpcApi;
import de.landavik.app.rest.services.QueryService;
import de.landavik.app.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHelper
{
	/**
	 * Holds one entry per Product; when two entries in one response share an assigned type, the
	 * later one overwrites the earlier.
	 */
	private ConcurrentHashMap<Product, ProductPriceQuery> productMap = new ConcurrentHashMap<> ();
	/**
	 * Holds the response entries whose assigned type is null; it is cleared and refilled together
	 * with productMap.
	 */
	private ArrayList<ProductPriceQuery> productList = new ArrayList<ProductPriceQuery>();

	/**
	 * Overwritten by every successful response whose success flag is set, even when that response
	 * carries no products.
	 */
	private int preselected;

	/**
	 * Pairs a server product code with a title string resource and a numeric type id. Neither code
	 * nor id is unique: Greetcard, Greetcard_Folding and Greetcard_Audio share one code, three
	 * constants have an empty code, and ChargeDeposit and Giftcard both use id 0.
	 */
	public enum Product
	{
		Postcard("J9GCU", R.string.product_postcard, 1),
		Postcard_Folding("u67aY", R.string.product_greetingcard, 5),
		Greetcard("eZ7yL", R.string.product_design_postcard, 2),
		Greetcard_Folding("eZ7yL", R.string.product_design_greetingcard, 6),
		Postcard_Set("Phu3w", R.string.product_postcard_bulk, 4),
		Folding_Set("Fhu3s", R.string.product_greetingcard_bulk, 8),
		PhotoBox("", R.string.product_photo_prints, 3),
		ChargeDeposit("", R.string.act_charge, 0),
		Giftcard("", R.string.product_gift_card, 0),
		Prints("F92kP", R.string.product_framed_print, 10),
		Audio_Card("M02SC", R.string.product_audio_card, 11),
		Greetcard_Audio("eZ7yL", R.string.product_design_audio_card, 12),
		Umbra("U3FW2", R.string.product_umbraframe, 13),
		Video_Card("V6KA2", R.string.product_video_card, 14),
		Stamp("ST4M5", R.string.info_dbm_title, 18),
		Calendar("C4LN4", R.string.info_wall_calendar_title, 19);

		private String productCode;
		private int productName;
		private int typeId;

		Product(String productCode, int productName, int typeId)
		{
			this.productCode = productCode;
			this.productName = productName;
			this.typeId = typeId;
		}

		public int getProductNameRes ()
		{
			return productName;
		}

		public int getProductTypeId()
		{
			return typeId;
		}

		public String getProductCode ()
		{
			return productCode;
		}

		/**
		 * Maps a category identifier to its localized title, for example "set/folding" to
		 * product_greetingcard_bulk. An unknown identifier yields an empty string, and a null one
		 * throws NullPointerException from the String switch.
		 */
		public static String getLocalizedProductTitle (Resources resources, String identString)
		{
			int titleResource = 0;
			switch(identString)
			{
				case "postcard":
					titleResource = R.string.product_postcard;
					break;
				case "all":
					titleResource = R.string.product_all_products;
					break;
				case "postcard/folding":
					titleResource = R.string.product_greetingcard;
					break;
				case "postcard/xxl":
					titleResource = R.string.product_xxl_postcard;
					break;
				case "designcard":
					titleResource = R.string.label_all_motives;
					break;
				case "postcard/folding/xxl":
					titleResource = R.string.product_xxl_greetingcard;
					break;
				case "set/postcard":
					titleResource = R.string.product_postcard_bulk;
					break;
				case "set/folding":
					titleResource = R.string.product_greetingcard_bulk;
					break;
				case "audiocard":
					titleResource = R.string.product_audio_card;
					break;
				case "photoprints":
					titleResource = R.string.product_photo_prints;
					break;
				case "framedprints":
					titleResource = R.string.product_framed_print;
					break;
					default:
						titleResource=-1;
			}

			// The default branch sets -1 to mark an unknown identifier, so no resource lookup
			// happens in that case.
			if (titleResource != -1)
				return resources.getString (titleResource);

			return "";
		}
	}

	/**
	 * Pairs a map key with an option code. Only the Postcard_Set constants carry a non-empty key,
	 * which is their card count. Postcard_Folding_XXL and Greetcard_Folding_XXL share one code.
	 */
	public enum ProductOption
	{
		Postcard_Folding_XXL ("","7Fai2"),
		Postcard_Premium("","PPs8y"),
		Postcard_Envelope("","t6Ja0"),
		Postcard_XXL("","x6Ai7"),
		Postcard_XL("","x6Li7"),
		Greetcard_Folding_XXL("","7Fai2"),
		Greetcard_Premium("","PPs1y"),
		Greetcard_Envelope("","G21Ka"),
		Greetcard_XXL("","x6kD2"),
		Postcard_Set_8("8","PS8set"),
		Postcard_Set_16("16","PS16set"),
		Postcard_Set_24("24","PS24set"),
		Postcard_Set_32("32","PS32set"),
		Postcard_Set_64("64","PS64set"),
		Postcard_Set_96("96","PS96set"),
		Postcard_Set_128("128","PS128set"),
		Postcard_Set_160("160","PS160set"),
		Postcard_Set_200("200","PS200set"),
		Folding_Set_8("","FS8set"),
		Folding_Set_16("","FS16set"),
		Folding_Set_24("","FS24set"),
		Folding_Set_32("","FS32set"),
		Folding_Set_64("","FS64set"),
		Folding_Set_96("","FS96set"),
		Folding_Set_128("","FS128set"),
		Folding_Set_160("","FS160set"),
		Folding_Set_200("","FS200set"),
		Prints_30_30("","F92XL");

		private String product_code, map_key;

		ProductOption (String mapKey, String code) {
			product_code = code;
			map_key = mapKey;
		}

		public String getProductCode()
		{
			return product_code;
		}

		public String getMapKey() { return map_key; }
	}

	public PaymentHelper ()
	{
	}

	/**
	 * Checks productMap only, so it stays false after an onSuccess whose products all lacked an
	 * assigned type and went into productList.
	 */
	public boolean isValid ()
	{
		return productMap != null && !productMap.isEmpty ();
	}

	/**
	 * Returns null when the last filled response held no product of that type.
	 */
	public ProductPriceQuery getProductQuery (Product assignedType)
	{
		return productMap.get (assignedType);
	}

	/**
	 * Returns the live list, which the next response with products clears and refills in place.
	 */
	public List<ProductPriceQuery> getProductList () { return productList; }

	public int getPreselected ()
	{
		return preselected;
	}

/**
 * A single option of a product, such as an envelope or a size upgrade, with its own price and
 * postage.
 */
public class ProductOptionsQuery
	{
		private String name;
		private ProductOption assignedtype;
		private String option_code;
		private String price;
		private String postage;
		private String postage_int;
		private String preselected;

		private String icon;

		public String getIcon()
		{
			return icon;
		}

		public String getName()
		{
			return name;
		}

		public ProductOption getAssignedType ()
		{
			return assignedtype;
		}

		public String getOptionCode ()
		{
			return option_code;
		}

		public void setOptionCode (String optionCode)
		{
			option_code = optionCode;
		}

		/**
		 * True only for the exact string "1"; a null value throws NullPointerException.
		 */
		public boolean isPreselected ()
		{
			return preselected.equals ("1");
		}

		public BigDecimal getPrice ()
		{
			// Has no default, unlike postage: a null price throws NullPointerException and a
			// non-numeric one throws NumberFormatException.
			return new BigDecimal(price);
		}

		public BigDecimal getPostage ()
		{
			// A null or empty postage reads as 0.00, with a scale of 2.
			if (!Strings.isNullOrEmpty (postage))
			{
				return new BigDecimal (postage);
			}
			else
			{
				return new BigDecimal ("0.00");
			}
		}

		public BigDecimal getPostageInt ()
		{
			if (!Strings.isNullOrEmpty (postage_int))
			{
				return new BigDecimal (postage_int);
			}
			else
			{
				return new BigDecimal ("0.00");
			}
		}

		@Override
		public String toString ()
		{
			return "ProductOptionsQuery{" +
					"name='" + name + '\'' +
					", assignedtype=" + assignedtype +
					", option_code='" + option_code + '\'' +
					", price='" + price + '\'' +
					", preselected='" + preselected + '\'' +
					'}';
		}
	}

	/**
	 * One product with its base price, postage, bonus and label. Its options live in a
	 * LinkedHashMap keyed by option name, such as "Envelope" or "XXL", which keeps the response
	 * order.
	 */
	public class ProductPriceQuery
	{
		private String name;
		private Product assignedtype;
		private LinkedHashMap<String, ProductOptionsQuery> product_options;
		private String product_code,price,postage,postage_int;
		private String bonus, label_bonus;
		private String label;
		private String icon;

		public String getName ()
		{
			return name;
		}

		public void setName (String name)
		{
			this.name = name;
		}

		public Product getAssignedType ()
		{
			return assignedtype;
		}

		public String getProductCode ()
		{
			return product_code;
		}

		public void setProductCode (String productCode)
		{
			product_code = productCode;
		}

		public String getLabel()
		{
			return label;
		}
		public String getLabelBonus()
		{
			return label_bonus;
		}

		public BigDecimal getPostage ()
		{
			if (!Strings.isNullOrEmpty (postage))
			{
				return new BigDecimal (postage);
			}
			else
			{
				return new BigDecimal ("0.00");
			}
		}

		public BigDecimal getPostageInt ()
		{
			if (!Strings.isNullOrEmpty (postage_int))
			{
				return new BigDecimal (postage_int);
			}
			else
			{
				return new BigDecimal ("0.00");
			}
		}

		/**
		 * Returns null when the product has no "Envelope" option. The getXXL, getXL and getPremium
		 * lookups below work the same way with their own keys.
		 */
		public ProductOptionsQuery getEnvelope ()
		{
			return product_options.get ("Envelope");
		}

		public ProductOptionsQuery getXXL ()
		{
			return product_options.get ("XXL");
		}

		public ProductOptionsQuery getXL ()
		{
			return product_options.get ("XL");
		}

		public ProductOptionsQuery getPremium ()
		{
			return product_options.get ("Premium");
		}

		public BigDecimal getPrice ()
		{
			return new BigDecimal (price);
		}

		/**
		 * A missing or empty bonus reads as 0.00, like postage.
		 */
		public BigDecimal getBonus ()
		{
			if (!Strings.isNullOrEmpty (bonus))
				return new BigDecimal (bonus);
			else
				return new BigDecimal ("0.00");
		}

		public String getIconUrl ()
		{
			return icon;
		}

		public BigDecimal getPriceWithEnvelope ()
		{
			// Adds the option price to the base price, for example "1.99" plus "0.50" gives 2.49.
			// It throws NullPointerException when the option is missing, and so do the three
			// methods below.
			return new BigDecimal (price).add (getEnvelope ().getPrice ());
		}

		public BigDecimal getPriceWithXXL ()
		{
			return new BigDecimal (price).add (getXXL ().getPrice ());
		}

		public BigDecimal getPriceWithXL ()
		{
			return new BigDecimal (price).add (getXL ().getPrice ());
		}

		public BigDecimal getPriceWithPremium ()
		{
			return new BigDecimal (price).add (getPremium ().getPrice ());
		}

		/**
		 * option_name must be a key of product_options, otherwise the lookup returns null and the
		 * call throws.
		 */
		public BigDecimal getPriceWithOption (String option_name)
		{
			return new BigDecimal (price).add (product_options.get (option_name).getPrice ());
		}

		public LinkedHashMap<String, ProductOptionsQuery> getProductOptionsMap ()
		{
			return product_options;
		}

		@Override
		public String toString ()
		{
			return "ProductPriceQuery{" +
					"name='" + name + '\'' +
					", assignedtype=" + assignedtype +
					", productOptions=" + product_options +
					", product_code='" + product_code + '\'' +
					", price='" + price + '\'' +
					", label='" + label + '\'' +
					'}';
		}
	}

	/**
	 * Callback interface for response attempt
	 */
	public interface onPriceQueryCallback
	{
		void onStart ();
		void onSuccess ();
		void onDisabled ();
		void onError ();
	}

	/**
	 * Sends a store id only when the current card model is a store card with a non-null store id.
	 */
	public void queryPrice (final onPriceQueryCallback callback)
	{
		// Setup request parameters
		Map<String,String> query = new HashMap<> ();
		query.put ("type", "get_postcard_products");
		query.put ("ab_icon_test_var", VariableManager.upsellScreen_iconVersion);

		if (PostCardFactory.getCardModel ().isStoreCard () && PostCardFactory.getCardModel ().getStoreId () != null)
			query.put ("store_id", PostCardFactory.getCardModel ().getStoreId ());

		// The version argument "6" selects the script the request goes to; the four-argument
		// variant can pick "9" instead.
		queryPrice (callback, query, "6");
	}

	public void queryPrice (final onPriceQueryCallback callback, String storeID)
	{
		// Setup request parameters
		Map<String,String> query = new HashMap<> ();
		query.put ("type", "get_postcard_products");
		query.put ("ab_icon_test_var", VariableManager.upsellScreen_iconVersion);

		// A null or empty storeID leaves store_id out of the query.
		if ( ! (storeID == null) && ! storeID.isEmpty ())
			query.put ("store_id", storeID);

		queryPrice (callback, query, "6");
	}

	public void queryPrice (final onPriceQueryCallback callback, String storeID, boolean newestScript, String couponCode)
	{
		// Setup request parameters
		Map<String,String> query = new HashMap<> ();
		query.put ("type", "get_postcard_products");
		query.put ("ab_icon_test_var", VariableManager.upsellScreen_iconVersion);

		if ( ! (storeID == null) && ! storeID.isEmpty ())
			query.put ("store_id", storeID);

		if ( !Strings.isNullOrEmpty (couponCode))
			query.put ("coupon", couponCode);

		// newestScript switches the version from "6" to "9"; the coupon is sent only when it is
		// non-empty.
		queryPrice (callback, query, newestScript ? "9" : "6");
	}

	/**
	 * Asks for recharge options instead of card products. It passes the A/B value as ab_test_var
	 * and sends no store id.
	 */
	public void queryPriceRecharge (final onPriceQueryCallback callback, final String abVariable)
	{
		// Setup request parameters
		Map<String,String> query = new HashMap<> ();
		query.put ("type", "get_recharge_options");
		query.put ("ab_test_var", abVariable);

		queryPrice (callback, query, "6");
	}

	/**
	 * productType goes straight into the type parameter, with no other parameters.
	 */
	public void queryPriceProduct (final onPriceQueryCallback callback, String productType)
	{
		// Setup request parameters
		Map<String,String> query = new HashMap<> ();
		query.put ("type", productType);

		queryPrice (callback, query, "6");
	}

	private void queryPrice(final onPriceQueryCallback callback, Map<String, String> query, String version)
	{
		QueryService queryService = MpcApi.getQueryService();
		// onStart runs synchronously, before the call is enqueued, so it always comes before any
		// result callback.
		callback.onStart();
		// Utils.getLoginCredentials() is read afresh for every request.
		Call<MpcApi.MPCPriceQueryResponse> responseCall = queryService.queryPrice(Utils.getLoginCredentials(), query, version);

		// Build request and schedule execution
		responseCall.enqueue(new Callback<MpcApi.MPCPriceQueryResponse>()
		{
			@Override
			public void onResponse (Call<MpcApi.MPCPriceQueryResponse> call, Response<MpcApi.MPCPriceQueryResponse> response)
			{
				// A non-2xx status, a missing body, success == false or a response without
				// products are all reported as disabled, not as an error.
				if (response.isSuccessful () && (response.body () != null) && response.body().success)
				{
					List<ProductPriceQuery> fullList = new ArrayList<ProductPriceQuery> ();
					MpcApi.MPCPriceQueryResponse responseBody = response.body();
					// preselected is stored before the product check, so a response with no
					// products still updates it.
					preselected = responseBody.preselected;
					if (responseBody.products != null)
						fullList.addAll (responseBody.products);

					// Existing prices are replaced only when the response contains products.
					// onSuccess fires only in that case, onDisabled otherwise.
					if (!fullList.isEmpty () && productMap != null)
					{
						// Clearing before refilling drops any product types that the new response
						// no longer contains.
						productMap.clear();
						if (productList != null)
							productList.clear();
						for (ProductPriceQuery productPriceQuery : fullList) {
							// Entries with an assigned type go into the map and all others into
							// productList, so every entry in the response lands in exactly one of
							// the two.
							if (productPriceQuery.getAssignedType() != null)
								productMap.put(productPriceQuery.getAssignedType(), productPriceQuery);
							else if (productList != null) {
								productList.add(productPriceQuery);
							}
						}
						// fullList is local to this response and is not read again after this
						// point.
						fullList.clear();
						// Fire completion
						callback.onSuccess();
					}
					else
						callback.onDisabled();
				}
				// Fire disabled
				else
				{
					// A non-2xx status, a null body or a false success flag ends here, and the
					// stored prices stay as they were.
					callback.onDisabled();
				}
			}

			@Override
			public void onFailure (Call<MpcApi.MPCPriceQueryResponse> call, Throwable t)
			{
				// Retrofit calls onFailure when the request cannot be carried out or its body
				// cannot be converted; the stored prices stay as they were.
				callback.onError ();
			}
		});
	}
}
