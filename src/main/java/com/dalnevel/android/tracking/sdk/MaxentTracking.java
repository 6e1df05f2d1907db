package com.dalnevel.android.tracking.sdk;

import android.content.Context;
import android.util.Log;

import com.dalnevel.android.tracking.common.DefaultTools;
import com.dalnevel.android.tracking.common.Tools;
import com.dalnevel.avsc.Act2;
import com.dalnevel.avsc.AddItem;
import com.dalnevel.avsc.Address;
import com.dalnevel.avsc.CreateAccount;
import com.dalnevel.avsc.CreateContent;
import com.dalnevel.avsc.CreateOrder;
import com.dalnevel.avsc.Customize;
import com.dalnevel.avsc.DeleteItem;
import com.dalnevel.avsc.Inactive;
import com.dalnevel.avsc.Item;
import com.dalnevel.avsc.Login;
import com.dalnevel.avsc.Logout;
import com.dalnevel.avsc.PaymentMethod;
import com.dalnevel.avsc.SendMessage;
import com.dalnevel.avsc.SubmitReview;
import com.dalnevel.avsc.Transaction;
import com.dalnevel.avsc.UpdateAccount;
import com.dalnevel.avsc.UpdateOrder;

import java.util.List;
import java.util.Map;

/**
 * 
 * Android SDK public interfaces
 *
 */

public class MaxentTracking {
	private String tid;

	// Initialize with tid and url (passed as the last init argument)
	public static void initWithUrl(Context context, String tid, String url){

		Log.d("MAXTRACKING", "Start Maxent Tracking");
		// Unlike init(context, tid, url), this overload puts the url in the fourth slot and null
		// in the third. The two url entry points therefore hand the core different arguments and
		// are not interchangeable. There is no try/catch here, so any exception from the core's
		// init reaches the caller.
		SingletonHolder.trackingCore.init(context, tid, null, url);
	}

	/**
	 * 
	 * Initialize the Android SDK with tId only
	 * <br>Given your tId, this is the first step to use the tracking service
	 * 
	 * 
	 * @param tid tid assigned by the tracking service
	 */	
	public static void init(Context context, String tid){

		Log.d("MAXTRACKING", "Start Maxent Tracking");
		// Unlike the three-argument overload, this call has no try/catch, so an exception from the
		// core's init propagates to the caller.
		SingletonHolder.trackingCore.init(context, tid, null, null);

	}

	/**
	 * 
	 * Initialize the Android SDK with tId and url
	 * 
	 * @param tid
	 * @param url
	 */
	public static void init(Context context, String tid, String url){

		// The trailing "2" in the log text marks this overload in logcat.
		Log.d("MAXTRACKING", "Start Maxent Tracking 2");
		try {
			// The url goes in the third slot here, the reverse of initWithUrl. Exceptions from
			// init are caught and only logged, so a failed init shows up nowhere except logcat.
			SingletonHolder.trackingCore.init(context, tid, url, null);

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when init " + e.getMessage());
		}
	}
	

	/**
	 * 
	 * Mark current user with an unique identifier
	 * 
	 * <br>
	 * <br>Note: 
	 * This function usually called after user login with your service system. 
	 * a String represents the use identifier in your service system. This will allow you to track sessions from both mobile app and web server
	 * 
	 * <br>Example:<br>  
	 * setUserId("10000");
	 * 
	 * 
	 * @param user_id
	 */
	public static void setUserId(String user_id){

		// The id stored here is read by most later events. create_account, login and
		// update_account use their own userId argument instead.
		Log.d("MAXTRACKING", "Set user id " + user_id);
		SingletonHolder.trackingCore.setUserId(user_id);
	}

	/**
	 * 
	 * Set user session id
	 * 
	 * 
	 * @param sessionId
	 */
	public static void setSession(String sessionId){
		Log.d("MAXTRACKING", "Set Session Id");
		try {
			// Every structured event reads this session id through getSessionId(), so set it
			// before reporting events that should carry it.
			SingletonHolder.trackingCore.setSessionId(sessionId);
		} catch (Exception e) {
			Log.e("MAXTRACKING", "Error when setSession " +e.getMessage());
		}
	}

	/**
	 * 
	 * Set the channel used by the current user.
	 * 
	 * @param channel
	 */
	public static void setChannel(String channel){
		Log.d("MAXTRACKING", "Set Channel " + channel);
		try {
			// The core keeps the channel; none of the event builders in this class read it back.
			SingletonHolder.trackingCore.setChannel(channel);
		} catch (Exception e) {
			Log.e("MAXTRACKING", "Error when setChannel " +e.getMessage());
		}
	}


	/**
	 * Set currency type used.
	 * 
	 * @param currency
	 */
	public static void setCurrency(String currency){
		Log.d("MAXTRACKING", "Set currency " + currency);
		try {
			// create_order, update_order and transaction do not read this value; each takes its
			// own currencyCode argument.
			SingletonHolder.trackingCore.setCurrency(currency);
		} catch (Exception e) {
			Log.e("MAXTRACKING", "Error when setCurrency " +e.getMessage());
		}
	}


	/**
	 * 
	 * Report that your end-user ACTIVATED this application. The first time an end-user opens your application, however, 
	 * that counts as a "new user." 
	 * 
	 * <br>
	 * <br> Important: this message should be sent as the first action in the application without referee info (tracking appclick information)
	 * 
	 * <br>
	 * <br> Example:<br>
	 *  Map<String,String> ext = new HashMap<String,String>();<br>
	 *  ext.put("app_version", "1.0.3"); <br>
	 *  ext.put("cus_age", "40"); <br>
	 *  ext.put("cus_region", "North America - USA - California"); <br>
	 *  ext.put("cus_gender", "male");<br>
	 *  ext.put("first_paying", "18.05"); <br>
	 *  
		MaxentTracking.activation(ext);
	 *  

	  
	 * @param fields extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details.
	 * 
	 */
	public static void activation(Map<String, String> fields){
		Log.d("MAXTRACKING", "activation");

		// Every report method wraps build and send in one try/catch. A failure in any setter, in
		// build() or in sendMessage drops that event and logs only the exception message; nothing
		// is thrown back to the calling app.
		try {

			Act2.Builder act2Builder = Act2.newBuilder();
			act2Builder.setType("active");
			// API key, user id, session id and tact are read from the core at call time. setUserId
			// and setSession must therefore run before this event for their values to be included.
			// The API key is the tid passed to init.
			act2Builder.setApiKey(SingletonHolder.trackingCore.getTid());
			act2Builder.setUserId(SingletonHolder.trackingCore.getUserId());
			act2Builder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			act2Builder.setTact(SingletonHolder.trackingCore.getTact());
			// Root status is evaluated again on every activation event; it is not cached.
			act2Builder.setPrivileged(Tools.isRooted());
			act2Builder.setFields(fields);
			// The timestamp is taken after the other fields are set and before sendMessage, so it
			// marks when this call built the event.
			act2Builder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			Act2 act2Event = act2Builder.build();
			// Structured events pass the type string first, null in the two middle slots and the
			// record's toString() text as the payload. Only reportTrade fills the middle slots.
			SingletonHolder.trackingCore.sendMessage("active", null, null, act2Event.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING", "Error when activation " + e.getMessage());
		}

	}



	
	

	/**
	 * 
	 * <b>Previous definition(Deprecated).</b> Report that your end-user ACTIVATED this application. The first time an end-user opens your application, however, 
	 * that counts as a "new user." 
	 * 
	 */

	@Deprecated
	public static void reportActivation(){
		Log.d("MAXTRACKING", "Report Active ");

		try {

			// Legacy events use numeric type codes in the first slot: "0" for activation, "1" for
			// registration, "2" for trade and "99" for user events. These strings are the only
			// thing that tells the legacy event kinds apart in the call.
			SingletonHolder.trackingCore.sendMessage("0", null,null,null);

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportActive " + e.getMessage());
		}
	}

	/**
	 * 
	 * Report that your end-user CREATED this application. A great example is account signup. By calling this within your
	 * user signup method, it allows the tracking service to correctly attribute the new user.

	 * 
	 * <br>
	 * <br> Note:
	 * You may provide the string field for categorizing your users. This may be your user ID number, email, or any other segmentation you wish to associate 
	 * with a user. You may pass NULL for this value. 
	 * 
	 * <br>
	 * <br> Example:<br>
	 * reportRegistration("10000");<br>
	 * reportRegistration(null);<br>
	 * 
	 * 
	 * @param user_id regist user id
	 */	
	public static void reportRegistration(String user_id){
		Log.d("MAXTRACKING", "Report Regiester " + user_id);

		try {

			// The registration user id travels only in the payload slot. It does not update the id
			// stored by setUserId, so later events still carry the stored id.
			SingletonHolder.trackingCore.sendMessage("1", null,null,user_id);

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportRegister " + e.getMessage());
		}
	}

	/**
	 * 
	 * Report that your end-user PAYED for this application. Tracking a trade is app specific and depends on your needs. 
	 * <br>
	 * <br>
	 * Example:<br>
	 * reportTrade("12345","1.23"); <br>
	 * reportTrade("XYZ", "-5");<br>
	 * 
	 * @param tradeId inner tradeId at your side
	 * @param tradeData Your app's trade data(such as payed money amount). This field need to be parsed by your own.
	 */
	public static void reportTrade(String tradeId, String tradeData){

		Log.d("MAXTRACKING", "Report Tracde " + tradeId + " " + tradeData);

		try {

			// This is the only call that fills the second and third slots. tradeData is passed on
			// exactly as given and is not parsed here.
			SingletonHolder.trackingCore.sendMessage("2", tradeId, tradeData,null);

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportTrace " + e.getMessage());
		}
	}

	/**
	 * 
	 * Report anything with no predefined structure.
	 * 
	 * @param eventData
	 */
	public static void reportUserEvent(String eventData){

		Log.d("MAXTRACKING", "Report User Event " + eventData);

		try {

			SingletonHolder.trackingCore.sendMessage("99", null, null,eventData);

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportUserEvent " + e.getMessage());
		}

	}
	
	
	/**
	 * 
	 * Report anything with no predefined structure.
	 * 
	 * @param eventName
	 * @param eventData
	 * 
	 */
	public static void reportUserEvent(String eventName, String eventData){

		Log.d("MAXTRACKING", "Report User Event " + eventName);

		try {

			// Uses the same "99" code as the one-argument overload, with eventName in the payload
			// slot and eventData in the data slot, as reportTrade does with tradeData.
			SingletonHolder.trackingCore.sendMessage("99", null, eventData,eventName);

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportUserEvent " + e.getMessage());
		}

	}

	/**
	 * Instance method, so it needs a MaxentTracking object, but the value comes from the shared
	 * core and not from that object.
	 */
	@Deprecated
	public String getTact(){
		Log.d("MAXTRACKING", "get tact for activation ");
		return SingletonHolder.trackingCore.getTact();
	}

	@Deprecated
	public String getPrivilege(){
		Log.d("MAXTRACKING", "get privilege status ");
		// Returns the root status as the string "true" or "false", not as a boolean. Activation
		// events carry the same check as a boolean through setPrivileged.
		if(Tools.isRooted()){
			return "true";
		}else{
			return "false";
		}
	}
	

	
	
	/**
	 * 
	 * <b>Previous definition(Deprecated).</b>  Report that your end-user TRIGGER an activiation event. Client report format supporting legacy code.
	 * 
	 *
	 * @param fields extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details.
	 * 
	 */

	@Deprecated
	public static void reportAct2Event(Map<String, String> fields){
		Log.d("MAXTRACKING", "Report Act2 Event ");
		try {

			Act2.Builder act2Builder = Act2.newBuilder();
			act2Builder.setType("active");
			act2Builder.setApiKey(SingletonHolder.trackingCore.getTid());
			act2Builder.setUserId(SingletonHolder.trackingCore.getUserId());
			act2Builder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			act2Builder.setTact(SingletonHolder.trackingCore.getTact());
			act2Builder.setPrivileged(Tools.isRooted());
			act2Builder.setFields(fields);
			act2Builder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			Act2 act2Event = act2Builder.build();
			// Builds and sends the same "active" record as activation(). Only the log text
			// differs, so both entry points produce identical events.
			SingletonHolder.trackingCore.sendMessage("active", null, null, act2Event.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportAct2Event " + e.getMessage());
		}
	}
	
	
	/**
	 * 
	 * Report that your end-user trigger an "add_item_to_cart" event.
	 * 
	 * @param item Item object
	 * @param fields extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details.
	 * 
	 */
	public static void reportAddItemEvent(Item item, Map<String, String> fields){
		Log.d("MAXTRACKING", "Report AddItem Event ");

		try {

			AddItem.Builder addItemBuilder = AddItem.newBuilder();
			addItemBuilder.setType("add_item_to_cart");
			addItemBuilder.setApiKey(SingletonHolder.trackingCore.getTid());
			addItemBuilder.setUserId(SingletonHolder.trackingCore.getUserId());
			addItemBuilder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			addItemBuilder.setItem(item);
			addItemBuilder.setFields(fields);
			addItemBuilder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			AddItem addItemEvent = addItemBuilder.build();
			SingletonHolder.trackingCore.sendMessage("add_item_to_cart", null, null, addItemEvent.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportAddItemEvent " + e.getMessage());
		}
	}
	
	/**
	 * 
	 * Report that your end-user trigger an "create_account" event.
	 * 
	 * <br>Event Name: Create Account
	 * <br>Event Type: create_account
	 * 
	 * <br>Implementation: upon successful registration of new user account
	 * 
	 * 
	 * @param userId (required)
	 * Unique identifier, such as UID as in DB.
	 * @param userEmail (optional)
	 * User email
	 * @param name (optional)
	 * User full name
	 * @param phone (optional)
	 * User phone
	 * @param referrerUserId (optional)
	 * The UID of who referred this user
	 * @param paymentMethods (optional)
	 * List of user payment methods. This field refers to PaymentMethod in Tracking Common Data Dictionary
	 * @param billingAddress (optional)
	 * Billing address. This field refers to billing Address in Tracking Common Data Dictionary
	 * @param socialSignOnType (optional)
	 * If the account was from any social signin, i.e. fb signin. This field shall be in lower case
	 * @param workPhone (optional)
	 * User work phone number
	 * @param location (optional)
	 * User home address
	 * @param mailConfirmed (optional)
	 * Is user email confirmed as activated
	 * @param phoneConfirmed (optional)
	 * Is user phone number confirmed as activated
	 * @param fields (optional)
	 * extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details - the team`s agreement
	 */
	
	public static void reportCreateAccountEvent(
			String userId,
			String userEmail,
			String name,
			String phone,
			String referrerUserId,
			List<PaymentMethod> paymentMethods,
			Address billingAddress,
			String socialSignOnType,
			String workPhone,
			String location,
			Boolean mailConfirmed,
			Boolean phoneConfirmed,
			Map<String, String> fields){
		
		
		Log.d("MAXTRACKING", "Report CreateAccount Event ");

		try {

			CreateAccount.Builder createAccountBuilder = CreateAccount.newBuilder();
			createAccountBuilder.setType("create_account");
			createAccountBuilder.setApiKey(SingletonHolder.trackingCore.getTid());
			// Uses the userId argument rather than the id stored by setUserId, and does not store
			// it. Later events keep the stored id until setUserId is called.
			createAccountBuilder.setUserId(userId);
			createAccountBuilder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			createAccountBuilder.setUserEmail(userEmail);
			createAccountBuilder.setName(name);
			createAccountBuilder.setPhone(phone);
			createAccountBuilder.setReferrerUserId(referrerUserId);
			createAccountBuilder.setPaymentMethods(paymentMethods);
			createAccountBuilder.setBillingAddress(billingAddress);
			createAccountBuilder.setSocialSignOnType(socialSignOnType);
			createAccountBuilder.setWorkPhone(workPhone);
			createAccountBuilder.setLocation(location);
			createAccountBuilder.setMailConfirmed(mailConfirmed);
			createAccountBuilder.setPhoneConfirmed(phoneConfirmed);
			createAccountBuilder.setFields(fields);
			createAccountBuilder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			CreateAccount createAccountEvent = createAccountBuilder.build();
			SingletonHolder.trackingCore.sendMessage("create_account", null, null, createAccountEvent.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportCreateAccountEvent " + e.getMessage());
		}
		
	}

	
	/**
	 * 
	 * Report that your end-user trigger an "create_content" event.
	 * 
	 * <br>Event Name: Create Content
	 * <br>Event Type: create_content
	 * 
	 * <br>Implementation: upon contact us form submission, create a new ticket in helpdesk system
	 * 
	 * 
	 * @param contactEmail (optional)
	 * Email contact of user for this content
	 * @param contactPhone (optional)
	 * Phone contact of user for this content
	 * @param subject (optional)
	 * Content title
	 * @param content (optional)
	 * Content
	 * @param fields (optional)
	 * extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details
	 */
	
	public static void reportCreateContentEvent(
			String contactEmail, 
			String contactPhone, 
			String subject, 
			String content, 
			Map<String, String> fields){

		
		Log.d("MAXTRACKING", "Report CreateContent Event ");

		try {

			CreateContent.Builder createContentBuilder = CreateContent.newBuilder();
			createContentBuilder.setType("create_content");
			createContentBuilder.setApiKey(SingletonHolder.trackingCore.getTid());
			createContentBuilder.setUserId(SingletonHolder.trackingCore.getUserId());
			createContentBuilder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			createContentBuilder.setContactEmail(contactEmail);
			createContentBuilder.setContactPhone(contactPhone);
			createContentBuilder.setSubject(subject);
			createContentBuilder.setContent(content);
			createContentBuilder.setFields(fields);
			createContentBuilder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			CreateContent createContentEvent = createContentBuilder.build();
			SingletonHolder.trackingCore.sendMessage("create_content", null, null, createContentEvent.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportCreateContentEvent " + e.getMessage());
		}
	}


	/**
	 * 
	 * Report that your end-user trigger an "create_order" event.
	 * 
	 * <br>Event Name: Create Order
	 * <br>Event Type: create_order
	 * 
	 * <br>Implementation: upon checkout to create order, using pending state, before payment processing.
	 * If order confirmation does not need payment processing, kindly send out the corresponding "Transaction" record to indicate the payment status.
	 * 
	 * 
	 * @param promotionName (optional)
	 * Promotion name
	 * @param orderId (required)
	 * Order reference ID
	 * @param amount (required)
	 * Order amount or payment received
	 * @param currencyCode (required)
	 * The currency code from ISO 4217 (e.g. USD, EUR)
	 * @param billingAddress (optional)
	 * Billing address. This field refers to Address in Tracking Common Data Dictionary.
	 * @param paymentMethods (optional)
	 * List of payment method documents. This field refers to PaymentMethod in Tracking Common Data Dictionary.
	 * @param shippingAddress (optional)
	 * Shipping address. This field refers to Address in Tracking Common Data Dictionary.
	 * @param shippingMethod (optional)
	 * The shipping method (or company) used
	 * @param expeditedShipping (optional)
	 * Is this a expedited order
	 * @param userEmail (optional)
	 * User email of this order
	 * @param sellerUserId (optional)
	 * The UID of who sell this product
	 * @param items (optional)
	 * List of inner Item documents within this order. This field refers to Item in Tracking Common Data Dictionary.
	 * @param fields (optional)
	 * extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details
	 */
	
	
	public static void reportCreateOrderEvent(
			String promotionName,
			String orderId,
			Float amount,
			String currencyCode,
			Address billingAddress,
			List<PaymentMethod> paymentMethods,
			Address shippingAddress,
			String shippingMethod,
			Boolean expeditedShipping,
			String userEmail,
			String sellerUserId,
			List<Item> items,
			Map<String, String> fields){
		
		Log.d("MAXTRACKING", "Report CreateOrder Event ");

		try {

			CreateOrder.Builder createOrderBuilder = CreateOrder.newBuilder();
			createOrderBuilder.setType("create_order");
			createOrderBuilder.setApiKey(SingletonHolder.trackingCore.getTid());
			createOrderBuilder.setUserId(SingletonHolder.trackingCore.getUserId());
			createOrderBuilder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			createOrderBuilder.setOrderId(orderId);
			createOrderBuilder.setUserEmail(userEmail);
			// amount is documented as required but not checked here. If the builder rejects the
			// value, the catch below drops the event with only a log line.
			createOrderBuilder.setAmount(amount);
			createOrderBuilder.setCurrencyCode(currencyCode);
			createOrderBuilder.setBillingAddress(billingAddress);
			createOrderBuilder.setPaymentMethods(paymentMethods);
			createOrderBuilder.setShippingAddress(shippingAddress);
			// Receiver name and phone are always sent as null because no parameter feeds them. A
			// recipient's name and phone can still travel inside shippingAddress, since
			// createAddress takes both.
			createOrderBuilder.setReceiverName(null);
			createOrderBuilder.setReceiverPhone(null);
			createOrderBuilder.setExpeditedShipping(expeditedShipping);
			createOrderBuilder.setSellerUserId(sellerUserId);
			createOrderBuilder.setShippingMethod(shippingMethod);
			createOrderBuilder.setItems(items);
			createOrderBuilder.setPromotionName(promotionName);
			createOrderBuilder.setFields(fields);
			createOrderBuilder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			CreateOrder createOrderEvent = createOrderBuilder.build();
			SingletonHolder.trackingCore.sendMessage("create_order", null, null, createOrderEvent.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportCreateOrderEvent " + e.getMessage());
		}
		
	}

	
	
	/**
	 * 
	 * Report that your end-user trigger an "customize" event.
	 * 
	 * <br>Event Name: Customize
	 * <br>Event Type: customize
	 * 
	 * <br>Implementation: start a default template, reflecting the key settings
	 * 
	 * 
	 * @param eventName (required)
	 * Customize event type.
	 *  - select_design: use default design template by default
	 *  - choose_template: choose a different template
	 *  - load_design: prev design loaded
	 *  - edit_content: change content
	 *  - change_style: change style on content
	 *  - save_design: save design as a project
	 *  - upload_image: upload user made image content
	 *  - clear_design: delete all design
	 *  - select_content: select existing element
	 *  - add_content: add a new element
	 *  - edit_content: edit existing element
	 *  - remove_content: delete existing element
	 *  - clone_content: duplicate content
	 *  - change_font: change font of selected text
	 * @param fields (optional)
	 * extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details - the team`s agreement
	 */
	
	
	public static void reportCustomizeEvent(
			String eventName,
			Map<String, String> fields){
		
		Log.d("MAXTRACKING", "Report Custom Event ");

		try {

			Customize.Builder customizeBuilder = Customize.newBuilder();
			// The record's type is the caller's eventName, for example "save_design". The type
			// string given to sendMessage is always "customize".
			customizeBuilder.setType(eventName);
			customizeBuilder.setApiKey(SingletonHolder.trackingCore.getTid());
			customizeBuilder.setUserId(SingletonHolder.trackingCore.getUserId());
			customizeBuilder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			customizeBuilder.setFields(fields);
			customizeBuilder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			Customize customizeEvent = customizeBuilder.build();
			SingletonHolder.trackingCore.sendMessage("customize", null, null, customizeEvent.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportCustomizeEvent " + e.getMessage());
		}
	}
	
	
	/**
	 * 
	 * Report that your end-user trigger an "remove_item_from_cart" event.
	 * 
	 * @param item Item object
	 * @param fields extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details.
	 * 
	 */
	
	public static void reportDeleteItemEvent(Item item, Map<String, String> fields){
		
		Log.d("MAXTRACKING", "Report DeleteItem Event ");

		try {

			DeleteItem.Builder deleteItemBuilder = DeleteItem.newBuilder();
			deleteItemBuilder.setType("remove_item_from_cart");
			deleteItemBuilder.setApiKey(SingletonHolder.trackingCore.getTid());
			deleteItemBuilder.setUserId(SingletonHolder.trackingCore.getUserId());
			deleteItemBuilder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			deleteItemBuilder.setItem(item);
			deleteItemBuilder.setFields(fields);
			deleteItemBuilder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			DeleteItem deleteItemEvent = deleteItemBuilder.build();
			SingletonHolder.trackingCore.sendMessage("remove_item_from_cart", null, null, deleteItemEvent.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportDeleteItemEvent " + e.getMessage());
		}
	}
	
	
	/**
	 * 
	 * Report that your end-user trigger an "inactive" event.
	 * 
	 * @param fields extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details.
	 * 
	 */
	
	
	public static void reportInactiveEvent(Map<String, String> fields){
		
		Log.d("MAXTRACKING", "Report Inactive Event ");

		try {

			Inactive.Builder inactiveBuilder = Inactive.newBuilder();
			inactiveBuilder.setType("inactive");
			inactiveBuilder.setApiKey(SingletonHolder.trackingCore.getTid());
			inactiveBuilder.setUserId(SingletonHolder.trackingCore.getUserId());
			inactiveBuilder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			inactiveBuilder.setFields(fields);
			inactiveBuilder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			Inactive inactiveEvent = inactiveBuilder.build();
			SingletonHolder.trackingCore.sendMessage("inactive", null, null, inactiveEvent.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportInactiveEvent " + e.getMessage());
		}
	}
	
	/**
	 * 
	 * Report that your end-user trigger an "login" event.
	 * 
	 * <br>Event Name: Login
	 * <br>Event Type: login
	 * 
	 * <br>Implementation: upon login to the app
	 * User activities after login is traceable with the given userId field
	 * 
	 * 
	 * @param userId (required)
	 * Unique identifier, such as UID as in DB.
	 * @param loginStatus (required)
	 * Status of the result.
	 *  - success: user has successfully logged in 
	 *  - fail: login process fail to proceed to the end, such as invalid password, or unable to fetch user profile from the system
	 * @param fields (optional)
	 * Extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details.
	 */
	
	public static void reportLoginEvent(
			String userId,
			String loginStatus,
			Map<String, String> fields){
		
		Log.d("MAXTRACKING", "Report Login Event ");

		try {

			Login.Builder loginBuilder = Login.newBuilder();
			loginBuilder.setType("login");
			loginBuilder.setApiKey(SingletonHolder.trackingCore.getTid());
			// As with create_account, the argument fills this event only. Call setUserId after a
			// successful login if later events should carry this id.
			loginBuilder.setUserId(userId);
			loginBuilder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			loginBuilder.setLoginStatus(loginStatus);
			loginBuilder.setFields(fields);
			loginBuilder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			Login loginEvent = loginBuilder.build();
			SingletonHolder.trackingCore.sendMessage("login", null, null, loginEvent.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportLoginEvent " + e.getMessage());
		}
	}
	
	
	/**
	 * 
	 * Report that your end-user trigger an "logout" event.
	 * 
	 * <br>Event Name: Logout
	 * <br>Event Type: logout
	 * 
	 * <br>Implementation: upon logout from the app, if there is no back-end session taken, ignore the event
	 * 
	 * 
	 * @param fields (optional)
	 */
	
	public static void reportLogoutEvent(Map<String, String> fields){
		
		Log.d("MAXTRACKING", "Report Logout Event ");

		try {

			Logout.Builder logoutBuilder = Logout.newBuilder();
			logoutBuilder.setType("logout");
			logoutBuilder.setApiKey(SingletonHolder.trackingCore.getTid());
			logoutBuilder.setUserId(SingletonHolder.trackingCore.getUserId());
			logoutBuilder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			logoutBuilder.setFields(fields);
			logoutBuilder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			Logout logoutEvent = logoutBuilder.build();
			SingletonHolder.trackingCore.sendMessage("logout", null, null, logoutEvent.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportLogoutEvent " + e.getMessage());
		}
	}
	
	
	/**
	 * 
	 * Report that your end-user trigger an "send_message" event.
	 * 
	 * <br>Event Name: Send Message
	 * <br>Event Type: send_message
	 * 
	 * <br>Implementation: upon successful user message created
	 * 
	 * 
	 * @param recipientUserId (optional)
	 * Users ID who would receive the message.
	 * @param subject (optional)
	 * Title of the message
	 * @param content (optional)
	 * Content of the message
	 * @param fields (optional)
	 * extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details
	 * 
	 */
	
	public static void reportSendMessageEvent(
			String recipientUserId,
			String subject,
			String content,
			Map<String, String> fields){
		
		Log.d("MAXTRACKING", "Report SendMessage Event ");

		try {

			SendMessage.Builder sendMessageBuilder = SendMessage.newBuilder();
			sendMessageBuilder.setType("send_message");
			sendMessageBuilder.setApiKey(SingletonHolder.trackingCore.getTid());
			sendMessageBuilder.setUserId(SingletonHolder.trackingCore.getUserId());
			sendMessageBuilder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			// Null arguments go through DefaultTools.defaultString with an empty-string fallback
			// before they reach the builder. Other events pass their string arguments through
			// unchanged.
			sendMessageBuilder.setReceipientUserId(DefaultTools.defaultString(recipientUserId, ""));
			sendMessageBuilder.setSubject(DefaultTools.defaultString(subject, ""));
			sendMessageBuilder.setContent(DefaultTools.defaultString(content, ""));
			sendMessageBuilder.setFields(fields);
			sendMessageBuilder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			SendMessage sendMessageEvent = sendMessageBuilder.build();
			SingletonHolder.trackingCore.sendMessage("send_message", null, null, sendMessageEvent.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportSendMessageEvent " + e.getMessage());
		}
		
	}
	
	
	/**
	 * 
	 * Report that your end-user trigger an "submit_review" event.
	 * 
	 * <br>Event Name: Submit Review
	 * <br>Event Type: submit_review
	 * 
	 * <br>Implementation: upon submission of the review document before evaluation
	 * 
	 * 
	 * @param itemId (optional)
	 * Reference to the item
	 * @param reviewTitle (optional)
	 * Title of the review
	 * @param content (optional)
	 * Content of the review
	 * @param submissionStatus (optional)
	 * Submission status, such as success, fail
	 * @param fields (optional)
	 * extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details
	 */
	
	public static void reportSubmitReviewEvent(
			String itemId,
			String reviewTitle,
			String content,
			String submissionStatus,
			Map<String, String> fields){
		
		Log.d("MAXTRACKING", "Report SubmitReview Event ");

		try {

			SubmitReview.Builder submitReviewBuilder = SubmitReview.newBuilder();
			submitReviewBuilder.setType("submit_review");
			submitReviewBuilder.setApiKey(SingletonHolder.trackingCore.getTid());
			submitReviewBuilder.setUserId(SingletonHolder.trackingCore.getUserId());
			submitReviewBuilder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			// Uses the same empty-string fallback as send_message for content, title, item id and
			// status.
			submitReviewBuilder.setContent(DefaultTools.defaultString(content, ""));
			submitReviewBuilder.setReviewTitle(DefaultTools.defaultString(reviewTitle, ""));
			submitReviewBuilder.setItemId(DefaultTools.defaultString(itemId, ""));
			// No parameter feeds the reviewer id, so it is always sent as an empty string. The
			// reviewer is identified only by the stored user id set above.
			submitReviewBuilder.setReviewUserId("");
			submitReviewBuilder.setSubmissionStatus(DefaultTools.defaultString(submissionStatus, ""));
			submitReviewBuilder.setFields(fields);
			submitReviewBuilder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			SubmitReview submitReviewEvent = submitReviewBuilder.build();
			SingletonHolder.trackingCore.sendMessage("submit_review", null, null, submitReviewEvent.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportSubmitReviewEvent " + e.getMessage());
		}
	}
	
	
	/**
	 * 
	 * Report that your end-user trigger an "transaction" event.
	 * 
	 * <br>Event Name: Transaction
	 * <br>Event Type: transaction
	 * 
	 * <br>Implementation: upon finish transaction processing, either for check out or financial account charge / deduction
	 * 
	 * 
	 * @param promotionName (optional)
	 * Promotion name
	 * @param transactionType (required)
	 *  - purchase: paying for service and product
	 *  - top-up: adding funds to financial account features
	 *  - charge: deducting funds from financial account features
	 *  - refund: reversal on existing order under fair terms
	 *  - request: ask for funds from another user
	 *  - send: transfer funds to another user
	 * @param transactionStatus (required)
	 * The transaction status.
	 * - success: successful transaction
	 * - process: in processing state
	 * - fail: processing failed
	 * @param orderId (optional)
	 * Order ID if this is a purchase event
	 * @param amount (optional)
	 * Amount involved in transaction
	 * @param currencyCode (optional)
	 * The currency code from ISO 4217 (e.g. USD, EUR)
	 * @param transactionId (optional)
	 * The transaction ID provided by the payment gateway.
	 * @param billingAddress (optional)
	 * Billing address. See detail in Address in Tracking Common Data Dictionary.
	 * @param paymentMethod (optional)
	 * Payment method. See detail in PaymentMethod in Tracking Common Data Dictionary.
	 * @param shippingAddress (optional)
	 * Shipping address. See detail in Address in Tracking Common Data Dictionary.
	 * @param userEmail (optional)
	 * User email for the associated transaction
	 * @param sellerUserId (optional)
	 * The UID of who provides the service or product
	 * @param transferRecipientUserId (optional)
	 * The UID of who(m) the fund is transferred to
	 * @param items (optional)
	 * List of inner Item documents within this order. See detail in Item in Tracking Common Data Dictionary.
	 * @param fields (optional)
	 * extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details
	 * 
	 */
	
	public static void reportTransactionEvent(
			String promotionName,
			String transactionType,
			String transactionStatus,
			String orderId,
			Float amount,
			String currencyCode,
			String transactionId,
			Address billingAddress,
			PaymentMethod paymentMethod,
			Address shippingAddress,
			String userEmail,
			String sellerUserId,
			String transferRecipientUserId,
			List<Item> items,
			Map<String, String> fields){
		
		Log.d("MAXTRACKING", "Report Transaction Event ");

		try {

			Transaction.Builder transactionBuilder = Transaction.newBuilder();
			transactionBuilder.setType("transaction");
			transactionBuilder.setApiKey(SingletonHolder.trackingCore.getTid());
			transactionBuilder.setUserId(SingletonHolder.trackingCore.getUserId());
			transactionBuilder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			transactionBuilder.setUserEmail(userEmail);
			transactionBuilder.setTransactionType(transactionType);
			transactionBuilder.setTransactionStatus(transactionStatus);
			// amount is a boxed Float and may be null. It is passed on as given, and a value the
			// builder rejects ends in the catch below.
			transactionBuilder.setAmount(amount);
			transactionBuilder.setCurrencyCode(currencyCode);
			transactionBuilder.setOrderId(orderId);
			transactionBuilder.setTransactionId(transactionId);
			transactionBuilder.setBillingAddress(billingAddress);
			transactionBuilder.setPaymentMethod(paymentMethod);
			transactionBuilder.setShippingAddress(shippingAddress);
			transactionBuilder.setSellerUserId(sellerUserId);
			transactionBuilder.setTransferRecipientUserId(transferRecipientUserId);
			// Receiver name and phone are always null, matching create_order and update_order.
			transactionBuilder.setReceiverName(null);
			transactionBuilder.setReceiverPhone(null);
			transactionBuilder.setPromotionName(promotionName);
			transactionBuilder.setItems(items);
			transactionBuilder.setFields(fields);
			transactionBuilder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			Transaction transactionEvent = transactionBuilder.build();
			SingletonHolder.trackingCore.sendMessage("transaction", null, null, transactionEvent.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportTransactionEvent " + e.getMessage());
		}
	}
	
	
	/**
	 * 
	 * Report that your end-user trigger an "update_account" event.
	 * 
	 * <br>Event Name: Update Account
	 * <br>Event Type: update_account
	 * 
	 * <br>Implementation: upon register transaction completion
	 * 
	 * 
	 * @param userId (required)
	 * Unique identifier, such as UID as in DB.
	 * @param userEmail (optional)
	 * User email
	 * @param name (optional)
	 * User full name
	 * @param phone (optional)
	 * User phone
	 * @param referrerUserId (optional)
	 * The UID of who referred this user
	 * @param paymentMethods (optional)
	 * List of user payment methods. See detail in PaymentMethod in Tracking Common Data Dictionary.
	 * @param billingAddress (optional)
	 * Billing address. See detail in Address in Tracking Common Data Dictionary.
	 * @param socialSignOnType (optional)
	 * If the account was from any social signin, i.e. fb signin. This field shall be in lower case
	 * @param workPhone (optional)
	 * User work phone number
	 * @param location (optional)
	 * User home address
	 * @param mailConfirmed (optional)
	 * Is user email confirmed as activated
	 * @param phoneConfirmed (optional)
	 * Is user phone number confirmed as activated
	 * @param changedPassword (optional)
	 * If the password has been changed, then to record / refresh the acquiredTime
	 * @param fields (optional)
	 * extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details
	 * 
	 */
	
	public static void reportUpdateAccountEvent(
			String userId,
			String userEmail,
			String name,
			String phone,
			String referrerUserId,
			List<PaymentMethod> paymentMethods,
			Address billingAddress,
			String socialSignOnType,
			String workPhone,
			String location,
			Boolean mailConfirmed,
			Boolean phoneConfirmed,
			Boolean changedPassword,
			Map<String, String> fields){
		
		Log.d("MAXTRACKING", "Report UpdateAccount Event ");

		try {

			UpdateAccount.Builder createAccountBuilder = UpdateAccount.newBuilder();
			createAccountBuilder.setType("update_account");
			createAccountBuilder.setApiKey(SingletonHolder.trackingCore.getTid());
			// As with create_account, the argument overrides the stored user id for this event
			// only and is not kept.
			createAccountBuilder.setUserId(userId);
			createAccountBuilder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			// Only update_account has changedPassword; create_account sends no such field.
			createAccountBuilder.setChangedPassword(changedPassword);
			createAccountBuilder.setUserEmail(userEmail);
			createAccountBuilder.setName(name);
			createAccountBuilder.setPhone(phone);
			createAccountBuilder.setReferrerUserId(referrerUserId);
			createAccountBuilder.setPaymentMethods(paymentMethods);
			createAccountBuilder.setBillingAddress(billingAddress);
			createAccountBuilder.setSocialSignOnType(socialSignOnType);
			createAccountBuilder.setWorkPhone(workPhone);
			createAccountBuilder.setLocation(location);
			createAccountBuilder.setMailConfirmed(mailConfirmed);
			createAccountBuilder.setPhoneConfirmed(phoneConfirmed);
			createAccountBuilder.setFields(fields);
			createAccountBuilder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			UpdateAccount updateAccountEvent = createAccountBuilder.build();
			SingletonHolder.trackingCore.sendMessage("update_account", null, null, updateAccountEvent.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportUpdateAccountEvent " + e.getMessage());
		}
	}
	
	
	/**
	 * 
	 * Report that your end-user trigger an "update_order" event.
	 * 
	 * <br>Event Name: Update Order
	 * <br>Event Type: update_order
	 * 
	 * <br>Implementation: upon modification of order regarding to either information and status
	 * 
	 * 
	 * @param promotionName (optional)
	 * Promotion name
	 * @param orderId (required)
	 * Order reference ID
	 * @param amount (optional)
	 * Order amount or payment received
	 * @param currencyCode (optional)
	 * The currency code from ISO 4217 (e.g. USD, EUR)
	 * @param billingAddress (optional)
	 * Billing address. See detail in Address in Tracking Common Data Dictionary.
	 * @param paymentMethods (optional)
	 * List of payment method documents. See detail in PaymentMethod in Tracking Common Data Dictionary.
	 * @param shippingAddress (optional)
	 * Shipping address. See detail in Address in Tracking Common Data Dictionary.
	 * @param shippingMethod (optional)
	 * The shipping method (or company) used
	 * @param expeditedShipping (optional)
	 * Is this a expedited order
	 * @param userEmail (optional)
	 * User email of this order
	 * @param sellerUserId (optional)
	 * The UID of who sell this product
	 * @param items (optional)
	 * List of inner Item documents within this order. See detail in Item in Tracking Common Data Dictionary.
	 * @param fields (optional)
	 * Extension activation data message. Key-value pairs of user preference, user text input or other user attributes. See example details.
	 * 
	 */
	
	
	public static void reportUpdateOrderEvent(
			String promotionName,
			String orderId,
			Float amount,
			String currencyCode,
			Address billingAddress,
			List<PaymentMethod> paymentMethods,
			Address shippingAddress,
			String shippingMethod,
			Boolean expeditedShipping,
			String userEmail,
			String sellerUserId,
			List<Item> items,
			Map<String, String> fields){
		
		Log.d("MAXTRACKING", "Report UpdateOrder Event ");

		try {

			UpdateOrder.Builder updateOrderBuilder = UpdateOrder.newBuilder();
			updateOrderBuilder.setType("update_order");
			updateOrderBuilder.setApiKey(SingletonHolder.trackingCore.getTid());
			updateOrderBuilder.setUserId(SingletonHolder.trackingCore.getUserId());
			updateOrderBuilder.setSessionId(SingletonHolder.trackingCore.getSessionId());
			updateOrderBuilder.setOrderId(orderId);
			updateOrderBuilder.setUserEmail(userEmail);
			updateOrderBuilder.setAmount(amount);
			updateOrderBuilder.setCurrencyCode(currencyCode);
			updateOrderBuilder.setBillingAddress(billingAddress);
			updateOrderBuilder.setPaymentMethods(paymentMethods);
			updateOrderBuilder.setShippingAddress(shippingAddress);
			// Receiver name and phone are always null here, as in create_order and transaction.
			updateOrderBuilder.setReceiverName(null);
			updateOrderBuilder.setReceiverPhone(null);
			updateOrderBuilder.setExpeditedShipping(expeditedShipping);
			updateOrderBuilder.setItems(items);
			updateOrderBuilder.setSellerUserId(sellerUserId);
			updateOrderBuilder.setShippingMethod(shippingMethod);
			updateOrderBuilder.setPromotionName(promotionName);
			updateOrderBuilder.setFields(fields);
			updateOrderBuilder.setTimestamp(SingletonHolder.trackingCore.getTimestamp());

			UpdateOrder updateOrderEvent = updateOrderBuilder.build();
			// Item and payment method lists are passed on exactly as given.
			SingletonHolder.trackingCore.sendMessage("update_order", null, null, updateOrderEvent.toString());

		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when reportUpdateOrderEvent " + e.getMessage());
		}
	}

	
	/**
	 * 
	 * Create an item.
	 * 
	 * @param itemId
	 * @param productTitle
	 * @param price
	 * @param currencyCode
	 * @param quantity
	 * @param upc
	 * @param sku
	 * @param isbn
	 * @param brand
	 * @param manufacturer
	 * @param category
	 * @param tags
	 * @param color
	 * @param size
	 * @return item
	 * 
	 */
	
	public static Item createItem(String itemId, String productTitle, Float price, String currencyCode, Integer quantity, 
			String upc, String sku, String isbn, String brand, String manufacturer, String category, List<String> tags, String color, String size){
		
		try {
			
			// Any exception from the builder is logged and turned into a null return, so callers
			// get null instead of an exception. Check the result before passing it to
			// reportAddItemEvent, reportDeleteItemEvent or an items list; lists are passed on as
			// given, null entries included.
			return Item.newBuilder()
							.setItemId(itemId)
							.setProductTitle(productTitle)
							.setPrice(price)
							.setCurrencyCode(currencyCode)
							.setQuantity(quantity)
							.setUpc(upc)
							.setSku(sku)
							.setIsbn(isbn)
							.setBrand(brand)
							.setManufacturer(manufacturer)
							.setCategory(category)
							.setTags(tags)
							.setColor(color)
							.setSize(size).build();
		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when createItem " + e.getMessage());
			// The null return is the only failure signal; the log line carries just the exception
			// message.
			return null;
		}

	}
	
	/**
	 * 
	 * Create a PaymentMethod
	 * 
	 * @param paymentType
	 * @param paymentGateway
	 * @param cardBin
	 * @param cardLast4
	 * @param paypalPayerId
	 * @param verificationStatus
	 * @param declineReasonCode
	 * @return paymentMethod
	 * 
	 */
	
	public static PaymentMethod createPaymentMethod(String paymentType, String paymentGateway, String cardBin, 
			String cardLast4, String paypalPayerId, String verificationStatus, String declineReasonCode){
		
		try {
			
			// Same null-on-failure contract as createItem: an exception from the builder becomes a
			// logged null return.
			return PaymentMethod.newBuilder()
									.setPaymentType(paymentType)
									.setPaymentGateway(paymentGateway)
									.setCardBin(cardBin)
									.setCardLast4(cardLast4)
									.setPaypalPayerId(paypalPayerId)
									.setVerificationStatus(verificationStatus)
									.setDeclineReasonCode(declineReasonCode)
									.build();
		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when createPaymentMethod " + e.getMessage());
			return null;
		}

	}
	
	/**
	 * 
	 * Create an Address.
	 * 
	 * @param country
	 * @param province
	 * @param city
	 * @param region
	 * @param address1
	 * @param address2
	 * @param name
	 * @param phone
	 * @param zipcode
	 * @return address
	 * 
	 */
	
	public static Address createAddress(String country, String province, String city, String region, String address1, 
			String address2, String name, String phone, String zipcode){
		
		try {
			
			// Same null-on-failure contract as createItem. A null address passed to a report
			// method goes into the record as given.
			return Address.newBuilder().setCountry(country)
									   .setProvince(province)
									   .setCity(city)
									   .setRegion(region)
									   .setAddress1(address1)
									   .setAddress2(address2)
									   .setName(name)
									   .setPhone(phone)
									   .setZipcode(zipcode).build();
		} catch (Exception e) {
			Log.e("MAXTRACKING","Error when createAddress " + e.getMessage());
			return null;
		}

	}
	
	/**
	 * Holder-class idiom. The JVM initializes this nested class, and so creates the one
	 * TrackingCore, only on the first access to trackingCore. Class initialization is thread-safe,
	 * so concurrent first calls from different threads still share one instance. Every static
	 * method in this class reads and writes this same core.
	 */
	private static class SingletonHolder {
		static final TrackingCore trackingCore = new TrackingCore();
	}

}
