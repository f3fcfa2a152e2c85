/*
 * Immutable coupon response value with a Gson TypeAdapter that maps it to and from a flat JSON
 * object. Reading starts each of the twelve fields at a configurable default and overwrites it for
 * each recognised key. Unknown keys are skipped, and a field keeps its default when its key is
 * missing or null. Writing emits all twelve keys in a fixed order. String fields still null are
 * written as JSON null, which the writer drops unless it serializes nulls. The setDefault methods
 * return the adapter, so defaults can be chained before reading.
 */
package de.landavik.app.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CouponData extends $AutoValue_CouponData {

  /**
   * The parameter order must match the argument list built in read(). Two Strings or two ints
   * swapped there would still compile.
   */
  AutoValue_CouponData(
      boolean success,
      int percentage,
      int free_recipients,
      String amount,
      String verify,
      String errortitle,
      String errormessage,
      String successtitle,
      String successmessage,
      String type,
      int user_deal_id,
      int show_cancel) {
    super(
        success,
        percentage,
        free_recipients,
        amount,
        verify,
        errortitle,
        errormessage,
        successtitle,
        successmessage,
        type,
        user_deal_id,
        show_cancel);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CouponData> {
    /**
     * One delegate adapter per field. The int and boolean fields go through the boxed Integer and
     * Boolean adapters.
     */
    private final TypeAdapter<Boolean> successAdapter;
    private final TypeAdapter<Integer> percentageAdapter;
    private final TypeAdapter<Integer> free_recipientsAdapter;
    private final TypeAdapter<String> amountAdapter;
    private final TypeAdapter<String> verifyAdapter;
    private final TypeAdapter<String> errortitleAdapter;
    private final TypeAdapter<String> errormessageAdapter;
    private final TypeAdapter<String> successtitleAdapter;
    private final TypeAdapter<String> successmessageAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Integer> user_deal_idAdapter;
    private final TypeAdapter<Integer> show_cancelAdapter;
    /**
     * Values that read() starts from for each field. Primitives begin at false or 0 and strings at
     * null until a setDefault call changes them.
     */
    private boolean defaultSuccess = false;
    private int defaultPercentage = 0;
    private int defaultFree_recipients = 0;
    private String defaultAmount = null;
    private String defaultVerify = null;
    private String defaultErrortitle = null;
    private String defaultErrormessage = null;
    private String defaultSuccesstitle = null;
    private String defaultSuccessmessage = null;
    private String defaultType = null;
    private int defaultUser_deal_id = 0;
    private int defaultShow_cancel = 0;

    /**
     * All delegates are fetched once, here, from the given Gson, so read() and write() don't look
     * them up per call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.successAdapter = gson.getAdapter(Boolean.class);
      this.percentageAdapter = gson.getAdapter(Integer.class);
      this.free_recipientsAdapter = gson.getAdapter(Integer.class);
      this.amountAdapter = gson.getAdapter(String.class);
      this.verifyAdapter = gson.getAdapter(String.class);
      this.errortitleAdapter = gson.getAdapter(String.class);
      this.errormessageAdapter = gson.getAdapter(String.class);
      this.successtitleAdapter = gson.getAdapter(String.class);
      this.successmessageAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.user_deal_idAdapter = gson.getAdapter(Integer.class);
      this.show_cancelAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * A changed default affects only later read() calls. write() never consults the defaults.
     */
    public GsonTypeAdapter setDefaultSuccess(boolean defaultSuccess) {
      this.defaultSuccess = defaultSuccess;
      return this;
    }

    public GsonTypeAdapter setDefaultPercentage(int defaultPercentage) {
      this.defaultPercentage = defaultPercentage;
      return this;
    }

    public GsonTypeAdapter setDefaultFree_recipients(int defaultFree_recipients) {
      this.defaultFree_recipients = defaultFree_recipients;
      return this;
    }

    public GsonTypeAdapter setDefaultAmount(String defaultAmount) {
      this.defaultAmount = defaultAmount;
      return this;
    }

    public GsonTypeAdapter setDefaultVerify(String defaultVerify) {
      this.defaultVerify = defaultVerify;
      return this;
    }

    public GsonTypeAdapter setDefaultErrortitle(String defaultErrortitle) {
      this.defaultErrortitle = defaultErrortitle;
      return this;
    }

    public GsonTypeAdapter setDefaultErrormessage(String defaultErrormessage) {
      this.defaultErrormessage = defaultErrormessage;
      return this;
    }

    public GsonTypeAdapter setDefaultSuccesstitle(String defaultSuccesstitle) {
      this.defaultSuccesstitle = defaultSuccesstitle;
      return this;
    }

    public GsonTypeAdapter setDefaultSuccessmessage(String defaultSuccessmessage) {
      this.defaultSuccessmessage = defaultSuccessmessage;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultUser_deal_id(int defaultUser_deal_id) {
      this.defaultUser_deal_id = defaultUser_deal_id;
      return this;
    }

    public GsonTypeAdapter setDefaultShow_cancel(int defaultShow_cancel) {
      this.defaultShow_cancel = defaultShow_cancel;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CouponData object) throws IOException {
      // A null coupon is written as a JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // The key order here fixes the order in the output. read() matches keys by name, so it
      // doesn't depend on this order.
      jsonWriter.beginObject();
      jsonWriter.name("success");
      successAdapter.write(jsonWriter, object.success());
      jsonWriter.name("percentage");
      percentageAdapter.write(jsonWriter, object.percentage());
      jsonWriter.name("free_recipients");
      free_recipientsAdapter.write(jsonWriter, object.free_recipients());
      jsonWriter.name("amount");
      amountAdapter.write(jsonWriter, object.amount());
      jsonWriter.name("verify");
      verifyAdapter.write(jsonWriter, object.verify());
      jsonWriter.name("errortitle");
      errortitleAdapter.write(jsonWriter, object.errortitle());
      jsonWriter.name("errormessage");
      errormessageAdapter.write(jsonWriter, object.errormessage());
      jsonWriter.name("successtitle");
      successtitleAdapter.write(jsonWriter, object.successtitle());
      jsonWriter.name("successmessage");
      successmessageAdapter.write(jsonWriter, object.successmessage());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("user_deal_id");
      user_deal_idAdapter.write(jsonWriter, object.user_deal_id());
      jsonWriter.name("show_cancel");
      show_cancelAdapter.write(jsonWriter, object.show_cancel());
      jsonWriter.endObject();
    }

    @Override
    public CouponData read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null CouponData. The token is consumed so the reader stays
      // positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start at the defaults so missing keys keep them. For example, {"success":true} read
      // with no defaults changed gives percentage 0, user_deal_id 0 and amount null.
      boolean success = this.defaultSuccess;
      int percentage = this.defaultPercentage;
      int free_recipients = this.defaultFree_recipients;
      String amount = this.defaultAmount;
      String verify = this.defaultVerify;
      String errortitle = this.defaultErrortitle;
      String errormessage = this.defaultErrormessage;
      String successtitle = this.defaultSuccesstitle;
      String successmessage = this.defaultSuccessmessage;
      String type = this.defaultType;
      int user_deal_id = this.defaultUser_deal_id;
      int show_cancel = this.defaultShow_cancel;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so the default stays. Without this, the Integer
        // adapter's null would fail when unboxed into an int field.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly, including case. If a key appears twice, the later value wins.
        switch (_name) {
          case "success": {
            success = successAdapter.read(jsonReader);
            break;
          }
          case "percentage": {
            // A value Gson's Integer adapter cannot read as an int makes the whole read() throw.
            percentage = percentageAdapter.read(jsonReader);
            break;
          }
          case "free_recipients": {
            free_recipients = free_recipientsAdapter.read(jsonReader);
            break;
          }
          case "amount": {
            amount = amountAdapter.read(jsonReader);
            break;
          }
          case "verify": {
            verify = verifyAdapter.read(jsonReader);
            break;
          }
          case "errortitle": {
            errortitle = errortitleAdapter.read(jsonReader);
            break;
          }
          case "errormessage": {
            errormessage = errormessageAdapter.read(jsonReader);
            break;
          }
          case "successtitle": {
            successtitle = successtitleAdapter.read(jsonReader);
            break;
          }
          case "successmessage": {
            successmessage = successmessageAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "user_deal_id": {
            user_deal_id = user_deal_idAdapter.read(jsonReader);
            break;
          }
          case "show_cancel": {
            show_cancel = show_cancelAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, nested arrays or objects
          // included, so extra fields from the server don't break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The closing brace must be consumed before the value is built, so an enclosing reader
      // continues at the right token.
      jsonReader.endObject();
      // The locals are passed in the constructor's parameter order.
      return new AutoValue_CouponData(
          success,
          percentage,
          free_recipients,
          amount,
          verify,
          errortitle,
          errormessage,
          successtitle,
          successmessage,
          type,
          user_deal_id,
          show_cancel);
    }
  }
}
