/*
 * Declares the Retrofit contract for the app's HTTP API. Every method here is a POST marked
 * @FormUrlEncoded, to a path under api/farmer/, and every one sends appToken as its first field.
 * Retrofit builds the implementation at runtime from these annotations. Calling a method only
 * builds a Call; nothing is sent until the caller runs execute or enqueue on it, and one Call runs
 * only once, so a retry needs clone. Responses are parsed into baseModel, with a payload type
 * where the method names one. Many paths are reached through several overloads or differently
 * named methods, and each one sends only the fields in its own parameter list.
 */
package com.sydalio.nonghuobang.request;

import com.sydalio.nonghuobang.beans.AboutUs;
import com.sydalio.nonghuobang.beans.ActualArea;
import com.sydalio.nonghuobang.beans.AddBank;
import com.sydalio.nonghuobang.beans.AddTrade;
import com.sydalio.nonghuobang.beans.Contacts;
import com.sydalio.nonghuobang.beans.Discount;
import com.sydalio.nonghuobang.beans.EquipmentBrand;
import com.sydalio.nonghuobang.beans.EquipmentId;
import com.sydalio.nonghuobang.beans.EquipmentModel;
import com.sydalio.nonghuobang.beans.EquipmentPic;
import com.sydalio.nonghuobang.beans.EquipmentType;
import com.sydalio.nonghuobang.beans.FAQ;
import com.sydalio.nonghuobang.beans.FarmerDetail;
import com.sydalio.nonghuobang.beans.FarmerLand;
import com.sydalio.nonghuobang.beans.Farmers;
import com.sydalio.nonghuobang.beans.Farmland;
import com.sydalio.nonghuobang.beans.FlightLog;
import com.sydalio.nonghuobang.beans.Fund;
import com.sydalio.nonghuobang.beans.GetAllOrders;
import com.sydalio.nonghuobang.beans.GroupOrder;
import com.sydalio.nonghuobang.beans.Groupdetail;
import com.sydalio.nonghuobang.beans.HelperInfo;
import com.sydalio.nonghuobang.beans.HelperServiceDetail;
import com.sydalio.nonghuobang.beans.Hot;
import com.sydalio.nonghuobang.beans.InitData;
import com.sydalio.nonghuobang.beans.InitOrder;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.MallChange;
import com.sydalio.nonghuobang.beans.MallInfo;
import com.sydalio.nonghuobang.beans.MallList;
import com.sydalio.nonghuobang.beans.MapHelper;
import com.sydalio.nonghuobang.beans.MemberOrder;
import com.sydalio.nonghuobang.beans.MyBanks;
import com.sydalio.nonghuobang.beans.MyCenter;
import com.sydalio.nonghuobang.beans.MyCompanyAccount;
import com.sydalio.nonghuobang.beans.MyCoupons;
import com.sydalio.nonghuobang.beans.MyEquipment;
import com.sydalio.nonghuobang.beans.MyFavorites;
import com.sydalio.nonghuobang.beans.MyHelpers;
import com.sydalio.nonghuobang.beans.MyLands;
import com.sydalio.nonghuobang.beans.MyMallOrders;
import com.sydalio.nonghuobang.beans.MyOrders;
import com.sydalio.nonghuobang.beans.MyPersonAccount;
import com.sydalio.nonghuobang.beans.MyRate;
import com.sydalio.nonghuobang.beans.MyService;
import com.sydalio.nonghuobang.beans.MyServiceSite;
import com.sydalio.nonghuobang.beans.OrderDetails;
import com.sydalio.nonghuobang.beans.OrderInfo;
import com.sydalio.nonghuobang.beans.OrderLandDetail;
import com.sydalio.nonghuobang.beans.OrderManagement;
import com.sydalio.nonghuobang.beans.OtherOrder;
import com.sydalio.nonghuobang.beans.RecommendHelpers;
import com.sydalio.nonghuobang.beans.RecommendService;
import com.sydalio.nonghuobang.beans.RelationalRecord;
import com.sydalio.nonghuobang.beans.SaveHelper;
import com.sydalio.nonghuobang.beans.SaveLand;
import com.sydalio.nonghuobang.beans.SaveOrder;
import com.sydalio.nonghuobang.beans.Statistic;
import com.sydalio.nonghuobang.beans.StatisticsAll;
import com.sydalio.nonghuobang.beans.Trade;
import com.sydalio.nonghuobang.beans.TradeRecord;
import com.sydalio.nonghuobang.beans.Update;
import com.sydalio.nonghuobang.beans.UserNotice;
import com.sydalio.nonghuobang.beans.Wallet;
import com.sydalio.nonghuobang.beans.Weather;
import com.sydalio.nonghuobang.beans.WithDrawExplain;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.beans.inPayment;
import com.sydalio.nonghuobang.beans.initPayment;
import com.sydalio.nonghuobang.beans.saveFarmer;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ClientService {
    /**
     * phone, password and deviceToken are all Strings after appToken, so their order at the call
     * site is the only guard against mixing them up. A null deviceToken drops that field, and the
     * body is parsed as baseModel<Login>.
     */
    @POST("api/farmer/login.json")
    @FormUrlEncoded
    Call<baseModel<Login>> login(@Field("appToken") String appToken,
                                 @Field("phone") String phone,
                                 @Field("password") String password,
                                 @Field("deviceToken") String deviceToken);

    /**
     * id, orderId and helperId are primitive longs, so all three are always sent, zeros included.
     * Here id comes before orderId, the reverse of cancelOrder, and the compiler cannot catch a
     * swap.
     */
    @POST("api/farmer/assign.json")
    @FormUrlEncoded
    Call<baseModel> assign(@Field("appToken") String appToken,
                           @Field("id") long id,
                           @Field("orderId") long orderId,
                           @Field("helperId") long helperId);

    /**
     * orderId precedes id, both boxed, so a null in either leaves it out. reason is free text that
     * Retrofit percent-encodes, so spaces and non-ASCII characters need no escaping by the caller.
     */
    @POST("api/farmer/cancelOrder.json")
    @FormUrlEncoded
    Call<baseModel> cancelOrder(@Field("appToken") String appToken,
                                @Field("orderId") Long orderId,
                                @Field("id") Long id,
                                @Field("reason") String reason);

    /**
     * type is a primitive int and goes out even when 0. appVersion is passed through as the caller
     * gives it, and the result is parsed as baseModel<Update>.
     */
    @POST("api/farmer/appVersion.json")
    @FormUrlEncoded
    Call<baseModel<Update>> appVersion(@Field("appToken") String appToken,
                                       @Field("appVersion") String appVersion,
                                       @Field("type") int type);

    /**
     * Shares its path with checkPhone but sends newPhone instead of phone and adds newCheckCode,
     * so the body has two code fields. id is a primitive long and is always present.
     */
    @POST("api/farmer/checkPhone.json")
    @FormUrlEncoded
    Call<baseModel> changePhone(@Field("appToken") String appToken,
                                @Field("newPhone") String newPhone,
                                @Field("checkCode") String checkCode,
                                @Field("id") long id,
                                @Field("password") String password,
                                @Field("newCheckCode") String newCheckCode);

    /**
     * Shares the register path with both register overloads, but sends a primitive int type and no
     * isOdd, and it parses a raw baseModel instead of baseModel<Login>.
     */
    @POST("api/farmer/register.json")
    @FormUrlEncoded
    Call<baseModel> checkCode(@Field("appToken") String appToken,
                              @Field("phone") String phone,
                              @Field("password") String password,
                              @Field("checkCode") String checkCode,
                              @Field("deviceToken") String deviceToken,
                              @Field("type") int type);

    /**
     * Same path as changePhone, with phone in place of newPhone and no second code. id is
     * primitive and always sent; checkCode and password drop out if null.
     */
    @POST("api/farmer/checkPhone.json")
    @FormUrlEncoded
    Call<baseModel> checkPhone(@Field("appToken") String appToken,
                               @Field("phone") String phone,
                               @Field("checkCode") String checkCode,
                               @Field("id") long id,
                               @Field("password") String password);

    @POST("api/farmer/comfirmCancelation.json")
    @FormUrlEncoded
    Call<baseModel> comfirmCancelation(@Field("appToken") String appToken,
                                       @Field("orderId") Long orderId);

    /**
     * Shares completeInfo with completePersonal. This overload sends a single picture field, pic1.
     * type is a plain int argument, not fixed by the method, so the caller must pass the value
     * that matches the form it fills in.
     */
    @POST("api/farmer/completeInfo.json")
    @FormUrlEncoded
    Call<baseModel> completeCompany(@Field("appToken") String appToken,
                                    @Field("id") long id,
                                    @Field("type") int type,
                                    @Field("name") String name,
                                    @Field("number") String number,
                                    @Field("pic1") String pic1,
                                    @Field("deviceToken") String deviceToken);

    /**
     * Same as completeCompany plus pic2. Overload resolution uses arity: seven arguments select
     * the company form and eight the personal one.
     */
    @POST("api/farmer/completeInfo.json")
    @FormUrlEncoded
    Call<baseModel> completePersonal(@Field("appToken") String appToken,
                                     @Field("id") long id,
                                     @Field("type") int type,
                                     @Field("name") String name,
                                     @Field("number") String number,
                                     @Field("pic1") String pic1,
                                     @Field("pic2") String pic2,
                                     @Field("deviceToken") String deviceToken);

    /**
     * id comes before orderId here, unlike confirmOrder and startWork, which take orderId first;
     * both are boxed, so passing null omits the field.
     */
    @POST("api/farmer/confirmReceipt.json")
    @FormUrlEncoded
    Call<baseModel> confirmReceipt(@Field("appToken") String appToken,
                                   @Field("id") Long id,
                                   @Field("orderId") Long orderId);

    /**
     * id is a boxed Long and may be omitted by passing null, while helperId is a primitive long
     * and is always sent.
     */
    @POST("api/farmer/getHelperDetails.json")
    @FormUrlEncoded
    Call<baseModel<HelperInfo>> getHelperDetails(@Field("appToken") String appToken,
                                                 @Field("id") Long id,
                                                 @Field("helperId") long helperId
    );

    /**
     * orderId then id, both boxed. getOrderOutline has the same fields and the same OrderDetails
     * payload type, but posts to a different path.
     */
    @POST("api/farmer/getOrderDetails.json")
    @FormUrlEncoded
    Call<baseModel<OrderDetails>> getOrderDetails(@Field("appToken") String appToken,
                                                  @Field("orderId") Long orderId,
                                                  @Field("id") Long id);

    /**
     * Takes id before orderId, the opposite of getOrderDetails, though both are Long; a call
     * copied from one to the other must swap its arguments.
     */
    @POST("api/farmer/getOrderLandDetails.json")
    @FormUrlEncoded
    Call<baseModel<OrderLandDetail>> getOrderLandDetails(@Field("appToken") String appToken,
                                                         @Field("id") Long id,
                                                         @Field("orderId") Long orderId);

    /**
     * orderType is a primitive int here, so it is always sent. Paging is by pageNum and pageSize,
     * both primitive.
     */
    @POST("api/farmer/myFarmers.json")
    @FormUrlEncoded
    Call<baseModel<Farmers>> myFarmers(@Field("appToken") String appToken,
                                       @Field("id") long id,
                                       @Field("orderType") int orderType,
                                       @Field("keyword") String keyword,
                                       @Field("pageNum") int pageNum,
                                       @Field("pageSize") int pageSize);

    /**
     * Differs from the other myFarmers only by lacking orderType, so this body carries no
     * orderType at all, which is not the same as sending orderType=0.
     */
    @POST("api/farmer/myFarmers.json")
    @FormUrlEncoded
    Call<baseModel<Farmers>> myFarmers(@Field("appToken") String appToken,
                                       @Field("id") long id,
                                       @Field("keyword") String keyword,
                                       @Field("pageNum") int pageNum,
                                       @Field("pageSize") int pageSize);

    /**
     * Sends only appToken, so the result cannot depend on any user field in the request.
     */
    @POST("api/farmer/getHotSearch.json")
    @FormUrlEncoded
    Call<baseModel<Hot>> getHotSearch(@Field("appToken") String appToken);


    /**
     * Single boxed id; a null id yields a body holding only appToken.
     */
    @POST("api/farmer/mine.json")
    @FormUrlEncoded
    Call<baseModel<MyCenter>> myCenter(@Field("appToken") String appToken,
                                       @Field("id") Long id);

    /**
     * One of six updateFarmerInfo overloads posting to saveAccount. Each sends only the fields it
     * lists, so this one carries headImg and nothing else beyond appToken and id.
     */
    @POST("api/farmer/saveAccount.json")
    @FormUrlEncoded
    Call<baseModel> updateFarmerInfo(@Field("appToken") String appToken,
                                     @Field("id") Long id,
                                     @Field("headImg") String headImg);


    /**
     * Chosen by arity (four arguments); sends both id card picture fields and no headImg. Passing
     * three Strings instead would select the headImg overload.
     */
    @POST("api/farmer/saveAccount.json")
    @FormUrlEncoded
    Call<baseModel> updateFarmerInfo(@Field("appToken") String appToken,
                                     @Field("id") Long id,
                                     @Field("idCardPic1") String idCardPic1,
                                     @Field("idCardPic2") String idCardPic2
    );

    /**
     * Location-only variant. longitude and latitude are primitive doubles, so they are always
     * sent, 0.0 included, and longitude comes before latitude with no type check against a swap.
     */
    @POST("api/farmer/saveAccount.json")
    @FormUrlEncoded
    Call<baseModel> updateFarmerInfo(@Field("appToken") String appToken,
                                     @Field("id") Long id,
                                     @Field("province") String province,
                                     @Field("city") String city,
                                     @Field("district") String district,
                                     @Field("street") String street,
                                     @Field("address") String address,
                                     @Field("longitude") double longitude,
                                     @Field("latitude") double latitude
    );

    /**
     * Full profile variant with a primitive int type. Its String parameters run province, city,
     * address, district, unlike the location overload's district, street, address, so positional
     * arguments copied between overloads land under the wrong field names.
     */
    @POST("api/farmer/saveAccount.json")
    @FormUrlEncoded
    Call<baseModel> updateFarmerInfo(@Field("appToken") String appToken,
                                     @Field("id") Long id,
                                     @Field("headImg") String headImg,
                                     @Field("name") String name,
                                     @Field("province") String province,
                                     @Field("city") String city,
                                     @Field("address") String address,
                                     @Field("district") String district,
                                     @Field("type") int type,
                                     @Field("longitude") double longitude,
                                     @Field("latitude") double latitude,
                                     @Field("street") String street
    );

    /**
     * Like the previous overload but with boolean isOdd in place of int type, sent as true or
     * false, and with the three id card fields added before street.
     */
    @POST("api/farmer/saveAccount.json")
    @FormUrlEncoded
    Call<baseModel> updateFarmerInfo(@Field("appToken") String appToken,
                                     @Field("id") Long id,
                                     @Field("headImg") String headImg,
                                     @Field("name") String name,
                                     @Field("province") String province,
                                     @Field("city") String city,
                                     @Field("address") String address,
                                     @Field("district") String district,
                                     @Field("isOdd") boolean isOdd,
                                     @Field("longitude") double longitude,
                                     @Field("latitude") double latitude,
                                     @Field("idCardNo") String idCardNo,
                                     @Field("idCardPic1") String idCardPic1,
                                     @Field("idCardPic2") String idCardPic2,
                                     @Field("street") String street
    );

    /**
     * Profile and identity fields without any location. isOdd is primitive and always present;
     * null Strings drop out.
     */
    @POST("api/farmer/saveAccount.json")
    @FormUrlEncoded
    Call<baseModel> updateFarmerInfo(@Field("appToken") String appToken,
                                     @Field("id") Long id,
                                     @Field("headImg") String headImg,
                                     @Field("name") String name,
                                     @Field("isOdd") boolean isOdd,
                                     @Field("idCardNo") String idCardNo,
                                     @Field("idCardPic1") String idCardPic1,
                                     @Field("idCardPic2") String idCardPic2
    );

    /**
     * Needs its own name because an updateFarmerInfo(String, Long, String) for headImg already
     * exists, and Java forbids two methods with the same parameter types. It posts the same path
     * with a name field.
     */
    @POST("api/farmer/saveAccount.json")
    @FormUrlEncoded
    Call<baseModel> updateFarmerInfoName(@Field("appToken") String appToken,
                                         @Field("id") Long id,
                                         @Field("name") String name);

    /**
     * Parses the result as baseModel<Wallet>; id is boxed, so null omits it.
     */
    @POST("api/farmer/myWallet.json")
    @FormUrlEncoded
    Call<baseModel<Wallet>> wallet(@Field("appToken") String appToken,
                                   @Field("id") Long id);

    /**
     * Only appToken is sent.
     */
    @POST("api/farmer/withdrawDescription.json")
    @FormUrlEncoded
    Call<baseModel<WithDrawExplain>> withDrawDescription(@Field("appToken") String appToken);


    /**
     * Every parameter except payDeposit is a reference type, so any that is null is dropped, and
     * one method can serve partly filled forms. payDeposit is the only primitive and is always
     * sent. With price 20.0 and area 5.0, totalPrice is still sent exactly as passed, since
     * nothing here derives it.
     */
    @POST("api/farmer/saveOrder.json")
    @FormUrlEncoded
    Call<baseModel<SaveOrder>> saveOrder(@Field("appToken") String appToken,
                                         @Field("id") Long id,
                                         @Field("farmerId") Long farmerId,
                                         @Field("contactName") String contactName,
                                         @Field("contactPhone") String contactPhone,
                                         @Field("farmlandId") Long farmlandId,
                                         @Field("terrain") String terrain,
                                         @Field("distribution") String distribution,
                                         @Field("province") String province,
                                         @Field("city") String city,
                                         @Field("district") String district,
                                         @Field("street") String street,
                                         @Field("address") String address,
                                         @Field("longitude") Double longitude,
                                         @Field("latitude") Double latitude,
                                         @Field("jobType") String jobType,
                                         @Field("cropsType") String cropsType,
                                         @Field("expectDate") String expectDate,
                                         @Field("price") Double price,
                                         @Field("area") Double area,
                                         @Field("helperNum") Integer helperNum,
                                         @Field("jobDays") Integer jobDays,
                                         @Field("payDeposit") boolean payDeposit,
                                         @Field("remarks") String remarks,
                                         @Field("serviceId") Long serviceId,
                                         @Field("helperId") Long helperId,
                                         @Field("totalPrice") Double totalPrice,
                                         @Field("serviceType") String serviceType,
                                         @Field("orderType") Integer orderType);

    /**
     * id is primitive and always sent, farmerId is boxed and drops out when null, and paging
     * fields are primitive ints.
     */
    @POST("api/farmer/myFarmlands.json")
    @FormUrlEncoded
    Call<baseModel<MyLands>> myFarmlands(@Field("appToken") String appToken,
                                         @Field("id") long id,
                                         @Field("farmerId") Long farmerId,
                                         @Field("keyword") String keyword,
                                         @Field("pageNum") int pageNum,
                                         @Field("pageSize") int pageSize);

    /**
     * Matches the other saveOrder field for field but has no orderType, so it gives the same body
     * as calling the longer overload with orderType null.
     */
    @POST("api/farmer/saveOrder.json")
    @FormUrlEncoded
    Call<baseModel<SaveOrder>> saveOrder(@Field("appToken") String appToken,
                                         @Field("id") Long id,
                                         @Field("farmerId") Long farmerId,
                                         @Field("contactName") String contactName,
                                         @Field("contactPhone") String contactPhone,
                                         @Field("farmlandId") Long farmlandId,
                                         @Field("terrain") String terrain,
                                         @Field("distribution") String distribution,
                                         @Field("province") String province,
                                         @Field("city") String city,
                                         @Field("district") String district,
                                         @Field("street") String street,
                                         @Field("address") String address,
                                         @Field("longitude") Double longitude,
                                         @Field("latitude") Double latitude,
                                         @Field("jobType") String jobType,
                                         @Field("cropsType") String cropsType,
                                         @Field("expectDate") String expectDate,
                                         @Field("price") Double price,
                                         @Field("area") Double area,
                                         @Field("helperNum") Integer helperNum,
                                         @Field("jobDays") Integer jobDays,
                                         @Field("payDeposit") boolean payDeposit,
                                         @Field("remarks") String remarks,
                                         @Field("serviceId") Long serviceId,
                                         @Field("helperId") Long helperId,
                                         @Field("totalPrice") Double totalPrice,
                                         @Field("serviceType") String serviceType);

    /**
     * Posts to initOrder with only appToken and parses the payload as OrderInfo, while initOrder
     * sends an id and parses InitOrder from the same path.
     */
    @POST("api/farmer/initOrder.json")
    @FormUrlEncoded
    Call<baseModel<OrderInfo>> getOrderInfo(@Field("appToken") String appToken);

    /**
     * The boxed id drops out if null, which makes the body identical to getOrderInfo's, though the
     * two parse into different payload types.
     */
    @POST("api/farmer/initOrder.json")
    @FormUrlEncoded
    Call<baseModel<InitOrder>> initOrder(@Field("appToken") String appToken,
                                         @Field("id") Long id);

    /**
     * farmlandId is boxed, so null omits it, while farmerId and area are primitives and always
     * sent. longitude and latitude are boxed here, unlike saveFarmer's primitive doubles.
     */
    @POST("api/farmer/saveFarmland.json")
    @FormUrlEncoded
    Call<baseModel<SaveLand>> saveFarmland(@Field("appToken") String appToken,
                                           @Field("id") long id,
                                           @Field("farmlandId") Long farmlandId,
                                           @Field("farmerId") long farmerId,
                                           @Field("name") String name,
                                           @Field("cropsType") String cropsType,
                                           @Field("area") double area,
                                           @Field("terrain") String terrain,
                                           @Field("distribution") String distribution,
                                           @Field("contractPeriod") String contractPeriod,
                                           @Field("province") String province,
                                           @Field("city") String city,
                                           @Field("district") String district,
                                           @Field("street") String street,
                                           @Field("address") String address,
                                           @Field("longitude") Double longitude,
                                           @Field("latitude") Double latitude);

    /**
     * equipmentId is boxed and omitted when null; number and brandId are primitives and always
     * sent, so a caller with no brand still sends brandId=0.
     */
    @POST("api/farmer/saveEquipment.json")
    @FormUrlEncoded
    Call<baseModel<EquipmentId>> saveEquipment(@Field("appToken") String appToken,
                                               @Field("id") long id,
                                               @Field("equipmentId") Long equipmentId,
                                               @Field("mainCategory") String mainCategory,
                                               @Field("detailedCategory") String detailedCategory,
                                               @Field("brand") String brand,
                                               @Field("number") int number,
                                               @Field("img") String img,
                                               @Field("brandId") long brandId
    );

    /**
     * Parses the result into baseModel<MyEquipment>; a null id is omitted.
     */
    @POST("api/farmer/myEquipments.json")
    @FormUrlEncoded
    Call<baseModel<MyEquipment>> myEquipments(@Field("appToken") String appToken,
                                              @Field("id") Long id);

    /**
     * equipments is one String field, so any collection must be turned into a single string by the
     * caller before this call; Retrofit then percent-encodes it as one value.
     */
    @POST("api/farmer/saveEquipmentNums.json")
    @FormUrlEncoded
    Call<baseModel> saveEquipmentNums(@Field("appToken") String appToken,
                                      @Field("id") Long id,
                                      @Field("equipments") String equipments);

    /**
     * farmerId comes before id here, while deleteFarmer takes id first; both are Long.
     */
    @POST("api/farmer/getFarmerDetails.json")
    @FormUrlEncoded
    Call<baseModel<FarmerDetail>> getFarmerDetails(@Field("appToken") String appToken,
                                                   @Field("farmerId") Long farmerId,
                                                   @Field("id") Long id);

    /**
     * Removes by a single farmerId; deleteFarmers sends a farmerIds String instead.
     */
    @POST("api/farmer/deleteFarmer.json")
    @FormUrlEncoded
    Call<baseModel> deleteFarmer(@Field("appToken") String appToken,
                                 @Field("id") Long id,
                                 @Field("farmerId") Long farmerId);

    /**
     * farmerId is boxed and omitted when null. longitude and latitude are primitive doubles and
     * always sent, and isOdd is always sent as true or false. farmlands is a single String field
     * built by the caller.
     */
    @POST("api/farmer/saveFarmer.json")
    @FormUrlEncoded
    Call<baseModel<saveFarmer>> saveFarmer(@Field("appToken") String appToken,
                                           @Field("id") Long id,
                                           @Field("farmerId") Long farmerId,
                                           @Field("headImg") String headImg,
                                           @Field("name") String name,
                                           @Field("phone") String phone,
                                           @Field("province") String province,
                                           @Field("city") String city,
                                           @Field("district") String district,
                                           @Field("street") String street,
                                           @Field("address") String address,
                                           @Field("longitude") double longitude,
                                           @Field("latitude") double latitude,
                                           @Field("checkCode") String checkCode,
                                           @Field("isOdd") boolean isOdd,
                                           @Field("farmlands") String farmlands);

    /**
     * Filtered listing: type is a primitive int, and each filter String is dropped when null, so
     * only the filters actually given reach the body.
     */
    @POST("api/farmer/mall.json")
    @FormUrlEncoded
    Call<baseModel<MallList>> mall(@Field("appToken") String appToken,
                                   @Field("id") Long id,
                                   @Field("type") int type,
                                   @Field("brand") String brand,
                                   @Field("cropsType") String cropsType,
                                   @Field("jobType") String jobType,
                                   @Field("keyword") String keyword,
                                   @Field("pageNum") int pageNum,
                                   @Field("pageSize") int pageSize
    );

    /**
     * Keyword-and-paging overload of mall with no type or filter fields; five arguments after
     * appToken select it.
     */
    @POST("api/farmer/mall.json")
    @FormUrlEncoded
    Call<baseModel<MallList>> mall(@Field("appToken") String appToken,
                                   @Field("id") Long id,
                                   @Field("keyword") String keyword,
                                   @Field("pageNum") int pageNum,
                                   @Field("pageSize") int pageSize
    );

    /**
     * productId is boxed; a null leaves the body with just appToken and id.
     */
    @POST("api/farmer/mallProductDetails.json")
    @FormUrlEncoded
    Call<baseModel<MallInfo>> mallProductDetails(@Field("appToken") String appToken,
                                                 @Field("id") Long id,
                                                 @Field("productId") Long productId
    );

    /**
     * The receiver fields are separate Strings in a fixed order, so a positional slip moves text
     * between them. price is a boxed Double, and the response parses as raw baseModel.
     */
    @POST("api/farmer/saveMallOrder.json")
    @FormUrlEncoded
    Call<baseModel> saveMallOrder(@Field("appToken") String appToken,
                                  @Field("id") Long id,
                                  @Field("productId") Long productId,
                                  @Field("receiverName") String receiverName,
                                  @Field("receiverPhone") String receiverPhone,
                                  @Field("receiverProvince") String receiverProvince,
                                  @Field("receiverCity") String receiverCity,
                                  @Field("receiverDistrict") String receiverDistrict,
                                  @Field("receiverStreet") String receiverStreet,
                                  @Field("receiverAddress") String receiverAddress,
                                  @Field("price") Double price,
                                  @Field("remarks") String remarks);

    /**
     * The nine-argument overload: one primitive star and id, against the other overload's fromId,
     * toId and three stars. The picture and remarkKeys Strings drop out when null.
     */
    @POST("api/farmer/saveRemark.json")
    @FormUrlEncoded
    Call<baseModel> saveRemark(@Field("appToken") String appToken,
                               @Field("orderId") Long orderId,
                               @Field("id") Long id,
                               @Field("star") int star,
                               @Field("content") String content,
                               @Field("remarkPic1") String remarkPic1,
                               @Field("remarkPic2") String remarkPic2,
                               @Field("remarkPic3") String remarkPic3,
                               @Field("remarkKeys") String remarkKeys);

    /**
     * Sends type and star1 to star3 as primitives, so they are always present, zeros included.
     * This overload has no id field; fromId and toId take its place.
     */
    @POST("api/farmer/saveRemark.json")
    @FormUrlEncoded
    Call<baseModel> saveRemark(@Field("appToken") String appToken,
                               @Field("orderId") Long orderId,
                               @Field("fromId") Long fromId,
                               @Field("toId") Long toId,
                               @Field("type") int type,
                               @Field("content") String content,
                               @Field("remarkPic1") String remarkPic1,
                               @Field("remarkPic2") String remarkPic2,
                               @Field("remarkPic3") String remarkPic3,
                               @Field("remarkKeys") String remarkKeys,
                               @Field("star1") int star1,
                               @Field("star2") int star2,
                               @Field("star3") int star3);

    /**
     * Up to three picture fields; each null one is left out, so one picture sends only pic1.
     */
    @POST("api/farmer/saveComplain.json")
    @FormUrlEncoded
    Call<baseModel> saveComplain(@Field("appToken") String appToken,
                                 @Field("orderId") Long orderId,
                                 @Field("id") Long id,
                                 @Field("content") String content,
                                 @Field("pic1") String pic1,
                                 @Field("pic2") String pic2,
                                 @Field("pic3") String pic3);

    /**
     * Sends both newPassword and rePassword as given; nothing here compares them. id is a
     * primitive long and always sent.
     */
    @POST("api/farmer/modifyPwd.json")
    @FormUrlEncoded
    Call<baseModel> modifyPassword(@Field("appToken") String appToken,
                                   @Field("id") long id,
                                   @Field("oldPassword") String oldPassword,
                                   @Field("newPassword") String newPassword,
                                   @Field("rePassword") String rePassword);

    /**
     * deviceToken drops out when null; id is primitive and always present.
     */
    @POST("api/farmer/logout.json")
    @FormUrlEncoded
    Call<baseModel> logout(@Field("appToken") String appToken,
                           @Field("id") long id,
                           @Field("deviceToken") String deviceToken);

    /**
     * Parses a raw baseModel, so no payload type is declared for the result.
     */
    @POST("api/farmer/initTrade.json")
    @FormUrlEncoded
    Call<baseModel> initTrade(@Field("appToken") String appToken,
                              @Field("id") Long id);

    /**
     * The short addTrade overload: type and the three boolean flags are primitives and always
     * sent, but it carries no walletMoney, couponId, nhbMoney or account fields.
     */
    @POST("api/farmer/addTrade.json")
    @FormUrlEncoded
    Call<baseModel<AddTrade>> addTrade(@Field("appToken") String appToken,
                                       @Field("id") long id,
                                       @Field("orderId") Long orderId,
                                       @Field("money") double money,
                                       @Field("actualMoney") double actualMoney,
                                       @Field("type") int type,
                                       @Field("useWallet") boolean useWallet,
                                       @Field("useCoupon") boolean useCoupon,
                                       @Field("useNhb") boolean useNhb);

    /**
     * The long overload adds boxed walletMoney, couponId, nhbMoney and accountType, so each amount
     * or id can be dropped with null while its boolean flag is still sent. type sits after
     * nhbMoney here but before the flags in the short overload.
     */
    @POST("api/farmer/addTrade.json")
    @FormUrlEncoded
    Call<baseModel<AddTrade>> addTrade(@Field("appToken") String appToken,
                                       @Field("id") long id,
                                       @Field("orderId") Long orderId,
                                       @Field("money") double money,
                                       @Field("actualMoney") double actualMoney,
                                       @Field("useWallet") boolean useWallet,
                                       @Field("walletMoney") Double walletMoney,
                                       @Field("walletPwd") String walletPwd,
                                       @Field("useCoupon") boolean useCoupon,
                                       @Field("couponId") Long couponId,
                                       @Field("useNhb") boolean useNhb,
                                       @Field("nhbMoney") Double nhbMoney,
                                       @Field("type") int type,
                                       @Field("accountType") Integer accountType,
                                       @Field("account") String account,
                                       @Field("subject") String subject,
                                       @Field("body") String body);

    /**
     * orderType is a boxed Integer, so null omits it; id is a primitive long and always present.
     */
    @POST("api/farmer/myContacts.json")
    @FormUrlEncoded
    Call<baseModel<Contacts>> myContacts(@Field("appToken") String appToken,
                                         @Field("id") long id,
                                         @Field("keyword") String keyword,
                                         @Field("orderType") Integer orderType);

    /**
     * orderId then id; the payload class is named initPayment, in lower case, the same as the
     * method.
     */
    @POST("api/farmer/initPayment.json")
    @FormUrlEncoded
    Call<baseModel<initPayment>> initPayment(@Field("appToken") String appToken,
                                             @Field("orderId") Long orderId,
                                             @Field("id") Long id);

    /**
     * Same field shape as initPayment but a different path and payload type, inPayment.
     */
    @POST("api/farmer/inPayment.json")
    @FormUrlEncoded
    Call<baseModel<inPayment>> inPayment(@Field("appToken") String appToken,
                                         @Field("orderId") Long orderId,
                                         @Field("id") Long id);

    /**
     * Parses a raw baseModel; orderId comes before id.
     */
    @POST("api/farmer/confirmOrder.json")
    @FormUrlEncoded
    Call<baseModel> confirmOrder(@Field("appToken") String appToken,
                                 @Field("orderId") Long orderId,
                                 @Field("id") Long id);

    /**
     * Primitive id and tradeId are always sent, and the result parses as Trade. The other
     * getTradeDetails takes a boxed tradeId with no id and parses TradeRecord from the same path.
     */
    @POST("api/farmer/getTradeDetails.json")
    @FormUrlEncoded
    Call<baseModel<Trade>> getTradeDetails(@Field("appToken") String appToken,
                                           @Field("id") long id,
                                           @Field("tradeId") long tradeId);

    /**
     * Paged by primitive ints; a null id leaves only appToken and paging.
     */
    @POST("api/farmer/tradeRecord.json")
    @FormUrlEncoded
    Call<baseModel<TradeRecord>> tradeRecord(@Field("appToken") String appToken,
                                             @Field("id") Long id,
                                             @Field("pageNum") int pageNum,
                                             @Field("pageSize") int pageSize);

    /**
     * id then farmlandId, both boxed.
     */
    @POST("api/farmer/deleteFarmland.json")
    @FormUrlEncoded
    Call<baseModel> deleteFarmland(@Field("appToken") String appToken,
                                   @Field("id") Long id,
                                   @Field("farmlandId") Long farmlandId
    );

    /**
     * Shares myAccount with myCompanyAccount and sends identical fields, so the choice of method
     * only picks whether the body is parsed as MyPersonAccount or MyCompanyAccount.
     */
    @POST("api/farmer/myAccount.json")
    @FormUrlEncoded
    Call<baseModel<MyPersonAccount>> myPersonAccount(@Field("appToken") String appToken,
                                                     @Field("id") Long id);

    /**
     * Same body as myPersonAccount; picking the wrong one of the pair parses the same body into
     * the other payload type.
     */
    @POST("api/farmer/myAccount.json")
    @FormUrlEncoded
    Call<baseModel<MyCompanyAccount>> myCompanyAccount(@Field("appToken") String appToken,
                                                       @Field("id") Long id);

    /**
     * contactId is boxed, so a null sends no contactId; id is primitive and always present.
     */
    @POST("api/farmer/saveContact.json")
    @FormUrlEncoded
    Call<baseModel> saveContact(@Field("appToken") String appToken,
                                @Field("id") long id,
                                @Field("contactId") Long contactId,
                                @Field("name") String name,
                                @Field("phone") String phone);

    /**
     * id then contactId, both boxed.
     */
    @POST("api/farmer/deleteContact.json")
    @FormUrlEncoded
    Call<baseModel> deleteContact(@Field("appToken") String appToken,
                                  @Field("id") Long id,
                                  @Field("contactId") Long contactId
    );

    /**
     * showObstacles is a primitive boolean and is always sent as true or false.
     */
    @POST("api/farmer/getFarmlandDetails.json")
    @FormUrlEncoded
    Call<baseModel<FarmerLand>> getFarmlandDetails(@Field("appToken") String appToken,
                                                   @Field("id") Long id,
                                                   @Field("farmlandId") Long farmlandId,
                                                   @Field("showObstacles") boolean showObstacles
    );

    /**
     * Posts to nearbySearch with region Strings, keyword and paging. orderType is boxed, so null
     * omits it, and the result parses as MapHelper like the two map methods.
     */
    @POST("api/farmer/nearbySearch.json")
    @FormUrlEncoded
    Call<baseModel<MapHelper>> grabListOrder(@Field("appToken") String appToken,
                                             @Field("id") Long id,
                                             @Field("longitude") double longitude,
                                             @Field("latitude") double latitude,
                                             @Field("type") int type,
                                             @Field("province") String province,
                                             @Field("city") String city,
                                             @Field("district") String district,
                                             @Field("jobType") String jobType,
                                             @Field("orderType") Integer orderType,
                                             @Field("keyword") String keyword,
                                             @Field("pageNum") int pageNum,
                                             @Field("pageSize") int pageSize);

    /**
     * Bounding-box request on nearbySearch: six doubles in a row, longitude, latitude, minLng,
     * maxLng, minLat, maxLat, then zoom, all primitive and unchecked against swaps. nearbySearch
     * has the same list except its id is a primitive long.
     */
    @POST("api/farmer/nearbySearch.json")
    @FormUrlEncoded
    Call<baseModel<MapHelper>> grabMapOrder(@Field("appToken") String appToken,
                                            @Field("id") Long id,
                                            @Field("longitude") double longitude,
                                            @Field("latitude") double latitude,
                                            @Field("minLng") double minLng,
                                            @Field("maxLng") double maxLng,
                                            @Field("minLat") double minLat,
                                            @Field("maxLat") double maxLat,
                                            @Field("zoom") double zoom,
                                            @Field("type") int type,
                                            @Field("jobType") String jobType);

    /**
     * Primitive coordinates and paging are always sent; the keyword and region Strings drop out
     * when null. The result parses as GetAllOrders, like getAllOrders.
     */
    @POST("api/farmer/grabSearch.json")
    @FormUrlEncoded
    Call<baseModel<GetAllOrders>> grabSearch(@Field("appToken") String appToken,
                                             @Field("id") long id,
                                             @Field("keyword") String keyword,
                                             @Field("province") String province,
                                             @Field("city") String city,
                                             @Field("district") String district,
                                             @Field("longitude") double longitude,
                                             @Field("latitude") double latitude,
                                             @Field("pageNum") int pageNum,
                                             @Field("pageSize") int pageSize
    );

    /**
     * orderId before id, both primitive longs, so neither can be omitted.
     */
    @POST("api/farmer/grabOrder.json")
    @FormUrlEncoded
    Call<baseModel> grabOrder(@Field("appToken") String appToken,
                              @Field("orderId") long orderId,
                              @Field("id") long id);

    /**
     * Same two fields as grabOrder but boxed, so null omits them.
     */
    @POST("api/farmer/cancelGrabbing.json")
    @FormUrlEncoded
    Call<baseModel> cancelGrabbing(@Field("appToken") String appToken,
                                   @Field("orderId") Long orderId,
                                   @Field("id") Long id);

    /**
     * Parses the result as StatisticsAll and sends only appToken and id.
     */
    @POST("api/farmer/statisticsAll.json")
    @FormUrlEncoded
    Call<baseModel<StatisticsAll>> statisticsAll(@Field("appToken") String appToken,
                                                 @Field("id") Long id);

    /**
     * type and dateType are primitive ints, always sent; the Java method name begins with a
     * capital S.
     */
    @POST("api/farmer/statistics.json")
    @FormUrlEncoded
    Call<baseModel<Statistic>> Statistics(@Field("appToken") String appToken,
                                          @Field("id") Long id,
                                          @Field("type") int type,
                                          @Field("dateType") int dateType);

    /**
     * isEquipmentRepaired is a primitive boolean and always sent as true or false.
     */
    @POST("api/farmer/setEquipmentRepaired.json")
    @FormUrlEncoded
    Call<baseModel> setEquipmentRepaired(@Field("appToken") String appToken,
                                         @Field("id") Long id,
                                         @Field("isEquipmentRepaired") boolean isEquipmentRepaired);

    /**
     * cityId is a String, and no id is sent, only appToken and cityId.
     */
    @POST("api/farmer/getWeather.json")
    @FormUrlEncoded
    Call<baseModel<Weather>> getWeather(@Field("appToken") String appToken,
                                        @Field("cityId") String cityId);

    /**
     * Three boxed Longs: orderId, id, flightId; any null one drops out.
     */
    @POST("api/farmer/deleteFlightLog.json")
    @FormUrlEncoded
    Call<baseModel> deleteFlightlog(@Field("appToken") String appToken,
                                    @Field("orderId") Long orderId,
                                    @Field("id") Long id,
                                    @Field("flightId") Long flightId);

    /**
     * serviceId is a primitive long and always sent; longitude and latitude are boxed, so a caller
     * without a position can pass null and omit both.
     */
    @POST("api/farmer/getServiceDetails.json")
    @FormUrlEncoded
    Call<baseModel<HelperServiceDetail>> getServiceDetails(@Field("appToken") String appToken,
                                                           @Field("id") Long id,
                                                           @Field("serviceId") long serviceId,
                                                           @Field("longitude") Double longitude,
                                                           @Field("latitude") Double latitude);

    /**
     * Sends helperId alone with appToken, and no id field.
     */
    @POST("api/farmer/deleteHelper.json")
    @FormUrlEncoded
    Call<baseModel> deleteHelper(@Field("appToken") String appToken,
                                 @Field("helperId") Long helperId
    );

    /**
     * Only appToken; the result parses as FAQ.
     */
    @POST("api/farmer/faq.json")
    @FormUrlEncoded
    Call<baseModel<FAQ>> faq(@Field("appToken") String appToken);

    /**
     * Up to three pictures, each dropped when null; phone is a separate String after content, so
     * the two must not be swapped.
     */
    @POST("api/farmer/saveFeedback.json")
    @FormUrlEncoded
    Call<baseModel> saveFeedback(@Field("appToken") String appToken,
                                 @Field("id") Long id,
                                 @Field("content") String content,
                                 @Field("phone") String phone,
                                 @Field("pic1") String pic1,
                                 @Field("pic2") String pic2,
                                 @Field("pic3") String pic3);

    /**
     * Here paging comes before the coordinates, and all four are primitives and always sent.
     */
    @POST("api/farmer/myFavorites.json")
    @FormUrlEncoded
    Call<baseModel<MyFavorites>> myFavorites(@Field("appToken") String appToken,
                                             @Field("id") Long id,
                                             @Field("pageNum") int pageNum,
                                             @Field("pageSize") int pageSize,
                                             @Field("longitude") double longitude,
                                             @Field("latitude") double latitude);

    /**
     * Sends serviceId alone with appToken, and no id field.
     */
    @POST("api/farmer/deleteService.json")
    @FormUrlEncoded
    Call<baseModel> deleteService(@Field("appToken") String appToken,
                                  @Field("serviceId") Long serviceId
    );

    /**
     * Single boxed id; the result parses as MyServiceSite.
     */
    @POST("api/farmer/myServiceSites.json")
    @FormUrlEncoded
    Call<baseModel<MyServiceSite>> myServiceSites(@Field("appToken") String appToken,
                                                  @Field("id") Long id);

    /**
     * Both ids are primitive longs and always present.
     */
    @POST("api/farmer/deleteEquipment.json")
    @FormUrlEncoded
    Call<baseModel> deleteEquipment(@Field("appToken") String appToken,
                                    @Field("id") long id,
                                    @Field("equipmentId") long equipmentId);

    /**
     * id and serviceSiteId are primitive longs, so both are always sent.
     */
    @POST("api/farmer/deleteEquipment.json")
    @FormUrlEncoded
    Call<baseModel> deleteServiceSite(@Field("appToken") String appToken,
                                      @Field("id") long id,
                                      @Field("serviceSiteId") long serviceSiteId);

    /**
     * Only appToken; the result parses as EquipmentType.
     */
    @POST("api/farmer/getEquipmentTypes.json")
    @FormUrlEncoded
    Call<baseModel<EquipmentType>> getEquipmentTypes(@Field("appToken") String appToken);

    /**
     * type is a String here, not an int as in most methods, and brand is a String; both drop out
     * when null.
     */
    @POST("api/farmer/getEquipmentModels.json")
    @FormUrlEncoded
    Call<baseModel<EquipmentModel>> getEquipmentModels(@Field("appToken") String appToken,
                                                       @Field("type") String type,
                                                       @Field("brand") String brand);

    /**
     * categoryId is a primitive long, so 0 is sent when no category is chosen.
     */
    @POST("api/farmer/getEquipmentBrands.json")
    @FormUrlEncoded
    Call<baseModel<EquipmentBrand>> getEquipmentBrands(@Field("appToken") String appToken,
                                                       @Field("categoryId") long categoryId
    );

    /**
     * brandId is a primitive long, the same field name that saveEquipment sends.
     */
    @POST("api/farmer/getEquipmentImages.json")
    @FormUrlEncoded
    Call<baseModel<EquipmentPic>> getEquipmentImages(@Field("appToken") String appToken,
                                                     @Field("brandId") long brandId
    );

    /**
     * type is a boxed Integer, so null sends appToken alone.
     */
    @POST("api/farmer/initData.json")
    @FormUrlEncoded
    Call<baseModel<InitData>> initData(@Field("appToken") String appToken,
                                       @Field("type") Integer type);

    /**
     * helperId is boxed, while type and paging are primitives.
     */
    @POST("api/farmer/getHelperRate.json")
    @FormUrlEncoded
    Call<baseModel<MyRate>> getHelperRate(@Field("appToken") String appToken,
                                          @Field("id") Long id,
                                          @Field("helperId") Long helperId,
                                          @Field("type") int type,
                                          @Field("pageNum") int pageNum,
                                          @Field("pageSize") int pageSize);

    /**
     * Same shape as getHelperRate with serviceId in place of helperId, and the same MyRate payload
     * type.
     */
    @POST("api/farmer/getServiceRate.json")
    @FormUrlEncoded
    Call<baseModel<MyRate>> getServiceRate(@Field("appToken") String appToken,
                                           @Field("id") Long id,
                                           @Field("serviceId") Long serviceId,
                                           @Field("type") int type,
                                           @Field("pageNum") int pageNum,
                                           @Field("pageSize") int pageSize);

    /**
     * Both ids are primitive and always sent.
     */
    @POST("api/farmer/deleteBank.json")
    @FormUrlEncoded
    Call<baseModel> deleteBank(@Field("appToken") String appToken,
                               @Field("id") long id,
                               @Field("bankId") long bankId);

    /**
     * The short myRate overload carries no rateType or type; four arguments after appToken select
     * it.
     */
    @POST("api/farmer/myRate.json")
    @FormUrlEncoded
    Call<baseModel<MyRate>> myRate(@Field("appToken") String appToken,
                                   @Field("id") Long id,
                                   @Field("pageNum") int pageNum,
                                   @Field("pageSize") int pageSize);

    /**
     * Adds rateType and type as primitive ints ahead of paging; passing 0 sends 0 rather than
     * omitting them.
     */
    @POST("api/farmer/myRate.json")
    @FormUrlEncoded
    Call<baseModel<MyRate>> myRate(@Field("appToken") String appToken,
                                   @Field("id") Long id,
                                   @Field("rateType") int rateType,
                                   @Field("type") int type,
                                   @Field("pageNum") int pageNum,
                                   @Field("pageSize") int pageSize);

    /**
     * Paged with primitive ints; the result parses as MyService.
     */
    @POST("api/farmer/myServices.json")
    @FormUrlEncoded
    Call<baseModel<MyService>> myServices(@Field("appToken") String appToken,
                                          @Field("id") Long id,
                                          @Field("pageNum") int pageNum,
                                          @Field("pageSize") int pageSize);

    /**
     * Same fields and order as grabMapOrder but with a primitive long id, so the id is sent even
     * when 0.
     */
    @POST("api/farmer/nearbySearch.json")
    @FormUrlEncoded
    Call<baseModel<MapHelper>> nearbySearch(@Field("appToken") String appToken,
                                            @Field("id") long id,
                                            @Field("longitude") double longitude,
                                            @Field("latitude") double latitude,
                                            @Field("minLng") double minLng,
                                            @Field("maxLng") double maxLng,
                                            @Field("minLat") double minLat,
                                            @Field("maxLat") double maxLat,
                                            @Field("zoom") double zoom,
                                            @Field("type") int type,
                                            @Field("jobType") String jobType);

    /**
     * state is a primitive int, always sent; the result parses as MyMallOrders.
     */
    @POST("api/farmer/myMallOrders.json")
    @FormUrlEncoded
    Call<baseModel<MyMallOrders>> myMallOrders(@Field("appToken") String appToken,
                                               @Field("id") Long id,
                                               @Field("state") int state,
                                               @Field("pageNum") int pageNum,
                                               @Field("pageSize") int pageSize);

    /**
     * isHidden and isShowAssignmentOnly are primitive booleans, always sent. keyword drops out
     * when null, and state is always present.
     */
    @POST("api/farmer/myOrders.json")
    @FormUrlEncoded
    Call<baseModel<OrderManagement>> myOrders(@Field("appToken") String appToken,
                                              @Field("id") Long id,
                                              @Field("state") int state,
                                              @Field("pageNum") int pageNum,
                                              @Field("pageSize") int pageSize,
                                              @Field("isHidden") boolean isHidden,
                                              @Field("keyword") String keyword,
                                              @Field("isShowAssignmentOnly") boolean isShowAssignmentOnly);

    /**
     * Fourteen-parameter overload without cropsType. It is picked by arity, since an extra String
     * would select the other serviceList. topIds is one String field built by the caller.
     */
    @POST("api/farmer/serviceList.json")
    @FormUrlEncoded
    Call<baseModel<RecommendService>> serviceList(@Field("appToken") String appToken,
                                                  @Field("id") Long id,
                                                  @Field("province") String province,
                                                  @Field("city") String city,
                                                  @Field("district") String district,
                                                  @Field("jobType") String jobType,
                                                  @Field("keyword") String keyword,
                                                  @Field("type") int type,
                                                  @Field("orderType") int orderType,
                                                  @Field("longitude") double longitude,
                                                  @Field("latitude") double latitude,
                                                  @Field("pageNum") int pageNum,
                                                  @Field("pageSize") int pageSize,
                                                  @Field("topIds") String topIds);

    /**
     * Adds cropsType between jobType and keyword. The String slots run province through keyword,
     * so positional arguments must keep this order.
     */
    @POST("api/farmer/serviceList.json")
    @FormUrlEncoded
    Call<baseModel<RecommendService>> serviceList(@Field("appToken") String appToken,
                                                  @Field("id") Long id,
                                                  @Field("province") String province,
                                                  @Field("city") String city,
                                                  @Field("district") String district,
                                                  @Field("jobType") String jobType,
                                                  @Field("cropsType") String cropsType,
                                                  @Field("keyword") String keyword,
                                                  @Field("type") int type,
                                                  @Field("orderType") int orderType,
                                                  @Field("longitude") double longitude,
                                                  @Field("latitude") double latitude,
                                                  @Field("pageNum") int pageNum,
                                                  @Field("pageSize") int pageSize,
                                                  @Field("topIds") String topIds);

    /**
     * id is the last parameter here, not the second as in most methods. longitude and latitude are
     * boxed and omitted when null; orderType and paging are primitives.
     */
    @POST("api/farmer/getAllOrders.json")
    @FormUrlEncoded
    Call<baseModel<GetAllOrders>> getAllOrders(@Field("appToken") String appToken,
                                               @Field("province") String province,
                                               @Field("city") String city,
                                               @Field("district") String district,
                                               @Field("jobType") String jobType,
                                               @Field("cropsType") String cropsType,
                                               @Field("orderType") int orderType,
                                               @Field("pageNum") int pageNum,
                                               @Field("pageSize") int pageSize,
                                               @Field("longitude") Double longitude,
                                               @Field("latitude") Double latitude,
                                               @Field("id") Long id);

    /**
     * Short sendCode overload: phone and a primitive int type.
     */
    @POST("api/farmer/sendCode.json")
    @FormUrlEncoded
    Call<baseModel> sendCode(@Field("appToken") String appToken,
                             @Field("phone") String phone,
                             @Field("type") int type);

    /**
     * Adds a primitive long id and a password String; five arguments select this overload.
     */
    @POST("api/farmer/sendCode.json")
    @FormUrlEncoded
    Call<baseModel> sendCode(@Field("appToken") String appToken,
                             @Field("phone") String phone,
                             @Field("type") int type,
                             @Field("id") long id,
                             @Field("password") String password);

    /**
     * isOdd is a primitive boolean, so it is always sent; the result parses as baseModel<Login>.
     */
    @POST("api/farmer/register.json")
    @FormUrlEncoded
    Call<baseModel<Login>> register(@Field("appToken") String appToken,
                                    @Field("phone") String phone,
                                    @Field("password") String password,
                                    @Field("checkCode") String checkCode,
                                    @Field("deviceToken") String deviceToken,
                                    @Field("isOdd") boolean isOdd);

    /**
     * Adds location fields; longitude and latitude are boxed, so null omits them while the address
     * Strings can still be sent.
     */
    @POST("api/farmer/register.json")
    @FormUrlEncoded
    Call<baseModel<Login>> register(@Field("appToken") String appToken,
                                    @Field("phone") String phone,
                                    @Field("password") String password,
                                    @Field("checkCode") String checkCode,
                                    @Field("deviceToken") String deviceToken,
                                    @Field("isOdd") boolean isOdd,
                                    @Field("province") String province,
                                    @Field("city") String city,
                                    @Field("district") String district,
                                    @Field("street") String street,
                                    @Field("address") String address,
                                    @Field("longitude") Double longitude,
                                    @Field("latitude") Double latitude);

    /**
     * Sends only serviceTypes beyond appToken and id; serviceTypes is one String built by the
     * caller.
     */
    @POST("api/farmer/registerHelper.json")
    @FormUrlEncoded
    Call<baseModel> registerHelper(@Field("appToken") String appToken,
                                   @Field("id") Long id,
                                   @Field("serviceTypes") String serviceTypes);

    /**
     * Adds name and the id card fields before serviceTypes; seven arguments select this overload.
     */
    @POST("api/farmer/registerHelper.json")
    @FormUrlEncoded
    Call<baseModel> registerHelper(@Field("appToken") String appToken,
                                   @Field("id") Long id,
                                   @Field("name") String name,
                                   @Field("idCardNo") String idCardNo,
                                   @Field("idCardPic1") String idCardPic1,
                                   @Field("idCardPic2") String idCardPic2,
                                   @Field("serviceTypes") String serviceTypes);

    /**
     * Differs from the other getTradeDetails in arity and id boxing; this one sends no id and
     * parses TradeRecord.
     */
    @POST("api/farmer/getTradeDetails.json")
    @FormUrlEncoded
    Call<baseModel<TradeRecord>> getTradeDetails(@Field("appToken") String appToken,
                                                 @Field("tradeId") Long tradeId);

    /**
     * Both ids are primitive longs and always sent.
     */
    @POST("api/farmer/getRelationalRecordList.json")
    @FormUrlEncoded
    Call<baseModel<RelationalRecord>> getRelationalRecordList(@Field("appToken") String appToken,
                                                              @Field("id") long id,
                                                              @Field("tradeId") long tradeId);

    /**
     * Sends a String tradeNo, not a numeric id, with appToken and nothing else.
     */
    @POST("api/farmer/checkTradeState.json")
    @FormUrlEncoded
    Call<baseModel> checkTradeState(@Field("appToken") String appToken,
                                    @Field("tradeNo") String tradeNo);

    /**
     * couponId is boxed, so null leaves out the coupon while id and orderId, both primitive, are
     * still sent.
     */
    @POST("api/farmer/couponsByOrder.json")
    @FormUrlEncoded
    Call<baseModel<Discount>> couponsByOrder(@Field("appToken") String appToken,
                                             @Field("id") long id,
                                             @Field("orderId") long orderId,
                                             @Field("couponId") Long couponId);

    /**
     * Primitive id and paging, all always present.
     */
    @POST("api/farmer/myCoupons.json")
    @FormUrlEncoded
    Call<baseModel<MyCoupons>> myCoupons(@Field("appToken") String appToken,
                                         @Field("id") long id,
                                         @Field("pageNum") int pageNum,
                                         @Field("pageSize") int pageSize);

    /**
     * Paged variant; the other myBanks has no pageNum or pageSize, so those fields are absent
     * there.
     */
    @POST("api/farmer/myBanks.json")
    @FormUrlEncoded
    Call<baseModel<MyBanks>> myBanks(@Field("appToken") String appToken,
                                     @Field("id") long id,
                                     @Field("type") int type,
                                     @Field("orderType") int orderType,
                                     @Field("pageNum") int pageNum,
                                     @Field("pageSize") int pageSize);

    /**
     * orderId then id, both boxed; the result parses as ActualArea.
     */
    @POST("api/farmer/getActualArea.json")
    @FormUrlEncoded
    Call<baseModel<ActualArea>> getActualArea(@Field("appToken") String appToken,
                                              @Field("orderId") Long orderId,
                                              @Field("id") Long id);

    /**
     * id comes before orderId here, unlike rejectOrder, which takes orderId first; reason is
     * percent-encoded free text.
     */
    @POST("api/farmer/declineOrder.json")
    @FormUrlEncoded
    Call<baseModel> declineorder(@Field("appToken") String appToken,
                                 @Field("id") Long id,
                                 @Field("orderId") Long orderId,
                                 @Field("reason") String reason);

    /**
     * Single boxed id; the result parses as MallChange.
     */
    @POST("api/farmer/getMallProductsByChangeState.json")
    @FormUrlEncoded
    Call<baseModel<MallChange>> getMallProductsByChangeState(@Field("appToken") String appToken,
                                                             @Field("id") Long id);

    /**
     * updateArea is a boxed Double, so null omits it; 12.5 is sent as updateArea=12.5.
     */
    @POST("api/farmer/updateOrder.json")
    @FormUrlEncoded
    Call<baseModel> updateOrder(@Field("appToken") String appToken,
                                @Field("id") Long id,
                                @Field("orderId") Long orderId,
                                @Field("updateArea") Double updateArea);

    /**
     * Same fields as rejectUpdateOrder but a different path; orderId comes first.
     */
    @POST("api/farmer/confirmUpdateOrder.json")
    @FormUrlEncoded
    Call<baseModel> confirmUpdateOrder(@Field("appToken") String appToken,
                                       @Field("orderId") Long orderId,
                                       @Field("id") Long id);

    /**
     * Mirrors confirmUpdateOrder with the same orderId-then-id order.
     */
    @POST("api/farmer/rejectUpdateOrder.json")
    @FormUrlEncoded
    Call<baseModel> rejectUpdateOrder(@Field("appToken") String appToken,
                                      @Field("orderId") Long orderId,
                                      @Field("id") Long id);

    /**
     * orderId before id, the reverse of declineorder, plus a reason String.
     */
    @POST("api/farmer/rejectOrder.json")
    @FormUrlEncoded
    Call<baseModel> rejectOrder(@Field("appToken") String appToken,
                                @Field("orderId") Long orderId,
                                @Field("id") Long id,
                                @Field("reason") String reason);

    /**
     * id before orderId, while confirmOrder takes orderId first.
     */
    @POST("api/farmer/acceptOrder.json")
    @FormUrlEncoded
    Call<baseModel> acceptOrder(@Field("appToken") String appToken,
                                @Field("id") Long id,
                                @Field("orderId") Long orderId);

    /**
     * mallOrderState is a primitive int, always sent.
     */
    @POST("api/farmer/updateMallOrderState.json")
    @FormUrlEncoded
    Call<baseModel> updateMallOrderState(@Field("appToken") String appToken,
                                         @Field("id") Long id,
                                         @Field("mallOrderId") Long mallOrderId,
                                         @Field("mallOrderState") int mallOrderState);

    /**
     * Unlike other paged methods, type, pageNum and pageSize are boxed Integers here, so null
     * drops them from the body.
     */
    @POST("api/farmer/myNHB.json")
    @FormUrlEncoded
    Call<baseModel<Fund>> myNHB(@Field("appToken") String appToken,
                                @Field("id") Long id,
                                @Field("type") Integer type,
                                @Field("pageNum") Integer pageNum,
                                @Field("pageSize") Integer pageSize);

    /**
     * Shares its fields with addCollection: boxed id, primitive helperId.
     */
    @POST("api/farmer/cancelCollection.json")
    @FormUrlEncoded
    Call<baseModel> cancelCollection(@Field("appToken") String appToken,
                                     @Field("id") Long id,
                                     @Field("helperId") long helperId);

    /**
     * Same fields as cancelCollection; only the path differs.
     */
    @POST("api/farmer/addCollection.json")
    @FormUrlEncoded
    Call<baseModel> addCollection(@Field("appToken") String appToken,
                                  @Field("id") Long id,
                                  @Field("helperId") long helperId);

    /**
     * Posts to myGroups and parses MyHelpers; keyword drops out when null.
     */
    @POST("api/farmer/myGroups.json")
    @FormUrlEncoded
    Call<baseModel<MyHelpers>> myHelpers(@Field("appToken") String appToken,
                                         @Field("id") Long id,
                                         @Field("pageNum") int pageNum,
                                         @Field("pageSize") int pageSize,
                                         @Field("keyword") String keyword);

    /**
     * Adds a primitive orderType after keyword; the shorter overload sends no orderType.
     */
    @POST("api/farmer/myGroups.json")
    @FormUrlEncoded
    Call<baseModel<MyHelpers>> myHelpers(@Field("appToken") String appToken,
                                         @Field("id") Long id,
                                         @Field("pageNum") int pageNum,
                                         @Field("pageSize") int pageSize,
                                         @Field("keyword") String keyword,
                                         @Field("orderType") int orderType);


    /**
     * dateType and paging are primitive ints; farmerId is boxed and omitted when null.
     */
    @POST("api/farmer/getMemberOrders.json")
    @FormUrlEncoded
    Call<baseModel<MemberOrder>> getMemberOrders(@Field("appToken") String appToken,
                                                 @Field("id") Long id,
                                                 @Field("farmerId") Long farmerId,
                                                 @Field("dateType") int dateType,
                                                 @Field("pageNum") int pageNum,
                                                 @Field("pageSize") int pageSize);

    /**
     * orderId then id, both boxed.
     */
    @POST("api/farmer/startWork.json")
    @FormUrlEncoded
    Call<baseModel> startWork(@Field("appToken") String appToken,
                              @Field("orderId") Long orderId,
                              @Field("id") Long id);

    /**
     * type is a primitive int among six String fields whose order must match at the call site; id
     * is primitive.
     */
    @POST("api/farmer/addBank.json")
    @FormUrlEncoded
    Call<baseModel<AddBank>> addBank(@Field("appToken") String appToken,
                                     @Field("id") long id,
                                     @Field("owner") String owner,
                                     @Field("bank") String bank,
                                     @Field("type") int type,
                                     @Field("cardNo") String cardNo,
                                     @Field("phone") String phone,
                                     @Field("idCardNo") String idCardNo,
                                     @Field("subBank") String subBank);

    /**
     * money is a boxed Double and bankId a boxed Long, so either drops out when null; walletPwd is
     * sent as given.
     */
    @POST("api/farmer/withdraw.json")
    @FormUrlEncoded
    Call<baseModel> withDraw(@Field("appToken") String appToken,
                             @Field("id") Long id,
                             @Field("bankId") Long bankId,
                             @Field("money") Double money,
                             @Field("walletPwd") String walletPwd);

    /**
     * Sends walletPwd and checkCode as given; both are Strings in that order.
     */
    @POST("api/farmer/resetWalletPwd.json")
    @FormUrlEncoded
    Call<baseModel> modifyWithdrawPwd(@Field("appToken") String appToken,
                                      @Field("id") Long id,
                                      @Field("walletPwd") String walletPwd,
                                      @Field("checkCode") String checkCode);

    /**
     * Three boxed Longs, orderId, id, helperId; a null helperId omits that field.
     */
    @POST("api/farmer/remind.json")
    @FormUrlEncoded
    Call<baseModel> remind(@Field("appToken") String appToken,
                           @Field("orderId") Long orderId,
                           @Field("id") Long id,
                           @Field("helperId") Long helperId);

    /**
     * Only appToken; the result parses as Farmland.
     */
    @POST("api/farmer/initFarmland.json")
    @FormUrlEncoded
    Call<baseModel<Farmland>> initFarmland(@Field("appToken") String appToken);

    /**
     * Long sendSMS overload with a primitive long id and password; v is the last field in both
     * sendSMS overloads.
     */
    @POST("api/farmer/sendSMS.json")
    @FormUrlEncoded
    Call<baseModel> sendSMS(@Field("appToken") String appToken,
                            @Field("phone") String phone,
                            @Field("type") int type,
                            @Field("id") long id,
                            @Field("password") String password,
                            @Field("v") String v);

    /**
     * Short sendSMS overload: phone, a primitive type and v, with no id or password.
     */
    @POST("api/farmer/sendSMS.json")
    @FormUrlEncoded
    Call<baseModel> sendSMS(@Field("appToken") String appToken,
                            @Field("phone") String phone,
                            @Field("type") int type,
                            @Field("v") String v);

    /**
     * Paged with primitive ints; the result parses as OtherOrder.
     */
    @POST("api/farmer/otherOrders.json")
    @FormUrlEncoded
    Call<baseModel<OtherOrder>> otherOrders(@Field("appToken") String appToken,
                                            @Field("id") Long id,
                                            @Field("pageNum") int pageNum,
                                            @Field("pageSize") int pageSize);

    /**
     * Same path, fields and return type as showFlightlog, so either method produces the same
     * request.
     */
    @POST("api/farmer/showFlightLogs.json")
    @FormUrlEncoded
    Call<baseModel<FlightLog>> showFlightLogs(@Field("appToken") String appToken,
                                              @Field("orderId") Long orderId,
                                              @Field("id") Long id);

    /**
     * Same request as showFlightLogs; only the Java method name differs.
     */
    @POST("api/farmer/showFlightLogs.json")
    @FormUrlEncoded
    Call<baseModel<FlightLog>> showFlightlog(@Field("appToken") String appToken,
                                             @Field("orderId") Long orderId,
                                             @Field("id") Long id);

    /**
     * Same fields and OrderDetails payload type as getOrderDetails, but a different path.
     */
    @POST("api/farmer/getOrderOutline.json")
    @FormUrlEncoded
    Call<baseModel<OrderDetails>> getOrderOutline(@Field("appToken") String appToken,
                                                  @Field("orderId") Long orderId,
                                                  @Field("id") Long id);

    /**
     * orderId then id; the result parses as RecommendHelpers.
     */
    @POST("api/farmer/recommendedHelpers.json")
    @FormUrlEncoded
    Call<baseModel<RecommendHelpers>> recommendedHelpers(@Field("appToken") String appToken,
                                                         @Field("orderId") Long orderId,
                                                         @Field("id") Long id);

    /**
     * rateType and type come before paging, all primitive ints, and the result parses as
     * RecommendService like serviceList.
     */
    @POST("api/farmer/recommendServices.json")
    @FormUrlEncoded
    Call<baseModel<RecommendService>> recommendServices(@Field("appToken") String appToken,
                                                        @Field("id") Long id,
                                                        @Field("rateType") int rateType,
                                                        @Field("type") int type,
                                                        @Field("pageNum") int pageNum,
                                                        @Field("pageSize") int pageSize);

    /**
     * Parses the same AddTrade payload type as addTrade and cancelPayment.
     */
    @POST("api/farmer/rePayment.json")
    @FormUrlEncoded
    Call<baseModel<AddTrade>> rePayment(@Field("appToken") String appToken,
                                        @Field("orderId") Long orderId,
                                        @Field("id") Long id);

    /**
     * orderId then id, both boxed; the response parses as raw baseModel.
     */
    @POST("api/farmer/finishOrder.json")
    @FormUrlEncoded
    Call<baseModel> finishOrder(@Field("appToken") String appToken,
                                @Field("orderId") Long orderId,
                                @Field("id") Long id);

    /**
     * Posts to saveGroup and parses SaveHelper; it sends both password and pwd as separate fields.
     * helperId is boxed, so a null makes the body match the other overload's.
     */
    @POST("api/farmer/saveGroup.json")
    @FormUrlEncoded
    Call<baseModel<SaveHelper>> saveHelper(@Field("appToken") String appToken,
                                           @Field("id") Long id,
                                           @Field("helperId") Long helperId,
                                           @Field("name") String name,
                                           @Field("phone") String phone,
                                           @Field("password") String password,
                                           @Field("pwd") String pwd,
                                           @Field("idCardNo") String idCardNo);

    /**
     * The saveHelper overload without helperId; seven arguments select it.
     */
    @POST("api/farmer/saveGroup.json")
    @FormUrlEncoded
    Call<baseModel<SaveHelper>> saveHelper(@Field("appToken") String appToken,
                                           @Field("id") Long id,
                                           @Field("name") String name,
                                           @Field("phone") String phone,
                                           @Field("password") String password,
                                           @Field("pwd") String pwd,
                                           @Field("idCardNo") String idCardNo);

    /**
     * Sends checkCode and no rePassword; restPassword posts to the same path with rePassword and
     * no checkCode.
     */
    @POST("api/farmer/resetPwd.json")
    @FormUrlEncoded
    Call<baseModel> resetPassword(@Field("appToken") String appToken,
                                  @Field("phone") String phone,
                                  @Field("newPassword") String newPassword,
                                  @Field("checkCode") String checkCode
    );

    /**
     * The method name is spelled restPassword while the path reads resetPwd; it sends rePassword
     * in place of checkCode.
     */
    @POST("api/farmer/resetPwd.json")
    @FormUrlEncoded
    Call<baseModel> restPassword(@Field("appToken") String appToken,
                                 @Field("phone") String phone,
                                 @Field("newPassword") String newPassword,
                                 @Field("rePassword") String rePassword
    );

    /**
     * Returns the same AddTrade payload type as rePayment, with orderId before id.
     */
    @POST("api/farmer/cancelPayment.json")
    @FormUrlEncoded
    Call<baseModel<AddTrade>> cancelPayment(@Field("appToken") String appToken,
                                            @Field("orderId") Long orderId,
                                            @Field("id") Long id);

    /**
     * Only appToken; the result parses as AboutUs.
     */
    @POST("api/farmer/aboutUs.json")
    @FormUrlEncoded
    Call<baseModel<AboutUs>> aboutUs(@Field("appToken") String appToken);

    /**
     * Parses the same MyHelpers type as myHelpers; the keyword here comes before paging, not
     * after.
     */
    @POST("api/farmer/helperSearch.json")
    @FormUrlEncoded
    Call<baseModel<MyHelpers>> helperSearch(@Field("appToken") String appToken,
                                            @Field("id") Long id,
                                            @Field("keyword") String keyword,
                                            @Field("pageNum") int pageNum,
                                            @Field("pageSize") int pageSize);

    /**
     * id is a primitive long and always sent; keyword drops out when null.
     */
    @POST("api/farmer/orderSearch.json")
    @FormUrlEncoded
    Call<baseModel<MyOrders>> orderSearch(@Field("appToken") String appToken,
                                          @Field("id") long id,
                                          @Field("keyword") String keyword,
                                          @Field("pageNum") int pageNum,
                                          @Field("pageSize") int pageSize);

    /**
     * Single boxed id; pairs in name with getMallProductsByChangeState, which reads the same
     * change state.
     */
    @POST("api/farmer/updateMallProductChangeState.json")
    @FormUrlEncoded
    Call<baseModel> updateMallProductChangeState(@Field("appToken") String appToken,
                                                 @Field("id") Long id);

    /**
     * id is primitive; the response parses as raw baseModel.
     */
    @POST("api/farmer/initWithdraw.json")
    @FormUrlEncoded
    Call<baseModel> initWithdraw(@Field("appToken") String appToken,
                                 @Field("id") long id);

    /**
     * Unpaged myBanks overload; four arguments after appToken select it.
     */
    @POST("api/farmer/myBanks.json")
    @FormUrlEncoded
    Call<baseModel<MyBanks>> myBanks(@Field("appToken") String appToken,
                                     @Field("id") long id,
                                     @Field("type") int type,
                                     @Field("orderType") int orderType);

    /**
     * groupId is boxed, so null omits it; the result parses as Groupdetail.
     */
    @POST("api/farmer/getGroupDetails.json")
    @FormUrlEncoded
    Call<baseModel<Groupdetail>> getGroupDetails(@Field("appToken") String appToken,
                                                 @Field("id") Long id,
                                                 @Field("groupId") Long groupId);

    /**
     * isHidden is a primitive boolean placed after paging here, while myOrders puts it right after
     * pageSize.
     */
    @POST("api/farmer/groupOrders.json")
    @FormUrlEncoded
    Call<baseModel<GroupOrder>> groupOrders(@Field("appToken") String appToken,
                                            @Field("id") Long id,
                                            @Field("groupId") Long groupId,
                                            @Field("type") int type,
                                            @Field("keyword") String keyword,
                                            @Field("pageNum") int pageNum,
                                            @Field("pageSize") int pageSize,
                                            @Field("isHidden") boolean isHidden);

    /**
     * farmerIds is one String field, built by the caller from however many ids it sends.
     */
    @POST("api/farmer/deleteFarmers.json")
    @FormUrlEncoded
    Call<baseModel> deleteFarmers(@Field("appToken") String appToken,
                                  @Field("id") Long id,
                                  @Field("farmerIds") String farmerIds);

    /**
     * id then farmlandId, both boxed.
     */
    @POST("api/farmer/setDefaultFarmland.json")
    @FormUrlEncoded
    Call<baseModel> setDefaultFarmland(@Field("appToken") String appToken,
                                       @Field("id") Long id,
                                       @Field("farmlandId") Long farmlandId
    );

    /**
     * Paged with primitive ints; the response parses as raw baseModel.
     */
    @POST("api/farmer/messageCenter.json")
    @FormUrlEncoded
    Call<baseModel> messageCenter(@Field("appToken") String appToken,
                                  @Field("id") Long id,
                                  @Field("pageNum") int pageNum,
                                  @Field("pageSize") int pageSize);

    /**
     * Posts to the same path as messageCenter but sends only messageId, with no id or paging.
     */
    @POST("api/farmer/messageCenter.json")
    @FormUrlEncoded
    Call<baseModel> getMessageDetails(@Field("appToken") String appToken,
                                      @Field("messageId") Long messageId);

    /**
     * Only appToken; the result parses as UserNotice.
     */
    @POST("api/farmer/userNotice.json")
    @FormUrlEncoded
    Call<baseModel<UserNotice>> userNotice(@Field("appToken") String appToken);

}
