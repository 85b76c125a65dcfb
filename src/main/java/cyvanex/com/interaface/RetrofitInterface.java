/*
 * Declares the form-encoded POST calls the app makes to the salon web service, in Retrofit 1 style
 * with asynchronous callbacks that receive the raw Response. Every call sends a key field first,
 * and most identify the account by email. The paths start with a slash and are resolved against
 * the configured endpoint; url holds the service base address.
 */
package cyvanex.com.interaface;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface RetrofitInterface {
    String  url = "https://www.salon-service.example/salon/webservice";

    @FormUrlEncoded
    @POST("/register.php")
    void signup(@Field("key") String key,
                @Field("email") String email,
                @Field("password") String password,
                Callback<Response> callback);

    @FormUrlEncoded
    @POST("/view_customer.php")
    void viewCustomers(@Field("key") String key,
                       @Field("email") String email,
                       Callback<Response> callback);

    @FormUrlEncoded
    @POST("/login.php")
    void login(@Field("key") String key,
               @Field("email") String email,
               @Field("password") String password,
               Callback<Response> callback);

    /**
     * book_date_time travels separately from date and time, and all values are plain strings, so
     * the caller decides their formats.
     */
    @FormUrlEncoded
    @POST("/add_customer.php")
    void addData(@Field("key") String key,
                 @Field("name") String name,
                 @Field("email") String email,
                 @Field("date") String date,
                 @Field("time") String time,
                 @Field("des") String des,
                 @Field("mobile") String mobile,
                 @Field("book_date_time") String book_date_time,
                 Callback<Response> callback);

    /**
     * amount and payment_id are sent exactly as the caller formats them.
     */
    @FormUrlEncoded
    @POST("/order.php")
    void addPaymentDetails(@Field("key") String key,
                 @Field("buyer_name") String buyer_name,
                 @Field("buyer_email") String buyer_email,
                 @Field("d_city") String d_city,
                 @Field("buyer_phone") String buyer_phone,
                 @Field("payment_id") String payment_id,
                 @Field("amount") String amount,
                 Callback<Response> callback);

    /**
     * date selects the appointments of a single day, in whatever format the caller passes.
     */
    @FormUrlEncoded
    @POST("/today_visit_apmt.php")
    void viewAptByDate(@Field("key") String key,
                       @Field("email") String email,
                       @Field("date") String date,
                       Callback<Response> callback);

}
