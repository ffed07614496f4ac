/*
 * Keeps the signed-in rider's profile, access token and push-device registration state in memory
 * and writes each value to a named entry under "laila_staffsystem" through FileUtil, so that
 * loadInfoFromLocal can restore it later. Account data comes from a server JSON object through
 * initAccountWithJSONObject, and the token comes separately through initTokenWithJSONObject.
 * Device registration runs in two steps: doPutDeviceUuid posts the registration id and stores the
 * device id the server returns, then doRegUuid binds that device id to the logged-in account.
 * autoUpDeviceInfo uses the saved flags to choose which step to resume.
 */
package com.jalberia.laila_employee.mvp.model;

import com.google.gson.annotations.SerializedName;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.MyHttpRestClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class UserModel {
	/**
	 * Profile fields, filled from the server by initAccountWithJSONObject and read back by
	 * loadInfoFromLocal.
	 */
	private String id, cellphone, companyName, email, idNumber,
			lastAddress, phone, realName;

	/** The server sends the avatar path as "avatarUrl". */
	@SerializedName("avatarUrl")
	private String avatar;

	/**
	 * Set from the "token" key by initTokenWithJSONObject or restored from storage; clear replaces
	 * it with "" rather than null.
	 */
	private String access_token;

	/**
	 * Backed by the riderType field declared further down, which is read from the "riderType" key
	 * on login and on restore.
	 */
	public int getRiderType() {
		return riderType;
	}

	public void setRiderType(int riderType) {
		this.riderType = riderType;
	}

	/**
	 * Written as doubles but restored through readSharedFloat, so a coordinate read back from
	 * storage has passed through a float.
	 */
	private double lastLat, lastLng;
	private long lastOnlineDate, loginDate;
	private String loginCode = "";
	/**
	 * clear returns onlineStatus and riderStatus to 0, the same value they start with.
	 */
	private int onlineStatus = 0, riderStatus = 0, riderType;

	/**
	 * Both start as "" because doPutDeviceUuid and doRegUuid call equals("") on them, and a null
	 * value would throw there.
	 */
	private String deviceUuid = "", registrationId = "";
	/**
	 * getDeviceUuid becomes true once the server returns a device id, and updateDeviceInfo becomes
	 * true once that id is bound; autoUpDeviceInfo branches on these two flags. logined becomes
	 * true only in initAccountWithJSONObject.
	 */
	private boolean getDeviceUuid = false, getRegistrationId = false,
			updateDeviceInfo = false, logined = false;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getCellphone() {
		return cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getLastAddress() {
		return lastAddress;
	}

	public void setLastAddress(String lastAddress) {
		this.lastAddress = lastAddress;
	}

	public double getLastLat() {
		return lastLat;
	}

	public void setLastLat(double lastLat) {
		this.lastLat = lastLat;
	}

	public double getLastLng() {
		return lastLng;
	}

	public void setLastLng(double lastLng) {
		this.lastLng = lastLng;
	}

	public long getLastOnlineDate() {
		return lastOnlineDate;
	}

	public void setLastOnlineDate(long lastOnlineDate) {
		this.lastOnlineDate = lastOnlineDate;
	}

	public String getLoginCode() {
		return loginCode;
	}

	public void setLoginCode(String loginCode) {
		this.loginCode = loginCode;
	}

	public long getLoginDate() {
		return loginDate;
	}

	public void setLoginDate(long loginDate) {
		this.loginDate = loginDate;
	}

	public int getOnlineStatus() {
		return onlineStatus;
	}

	public void setOnlineStatus(int onlineStatus) {
		this.onlineStatus = onlineStatus;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getRiderStatus() {
		return riderStatus;
	}

	public void setRiderStatus(int riderStatus) {
		this.riderStatus = riderStatus;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getDeviceUuid() {
		return deviceUuid;
	}

	public void setDeviceUuid(String deviceUuid) {
		this.deviceUuid = deviceUuid;
	}

	public String getRegistrationId() {
		return registrationId;
	}

	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

	public boolean isGetRegistrationId() {
		return getRegistrationId;
	}

	public void setGetRegistrationId(boolean getRegistrationId) {
		this.getRegistrationId = getRegistrationId;
	}

	public boolean isGetDeviceUuid() {
		return getDeviceUuid;
	}

	public void setGetDeviceUuid(boolean getDeviceUuid) {
		this.getDeviceUuid = getDeviceUuid;
	}

	public boolean isUpdateDeviceInfo() {
		return updateDeviceInfo;
	}

	public void setUpdateDeviceInfo(boolean updateDeviceInfo) {
		this.updateDeviceInfo = updateDeviceInfo;
	}

	public boolean isLogined() {
		return logined;
	}

	public void setLogined(boolean logined) {
		this.logined = logined;
	}

	/**
	 * Ends the session but keeps id, the profile fields and the device ids. Only the account
	 * fields and the update flag are persisted here. Because id is kept, loadInfoFromLocal later
	 * skips its first-run defaults.
	 */
	public void clear() {
		onlineStatus = 0;
		riderStatus = 0;
		realName = "";
		access_token = "";
		updateDeviceInfo = false;
		logined = false;

		writeInfoIntoLocal();
		writeUpdateDeviceIntoLocal();
	}

	/**
	 * Copies each server key into its field, marks the user as logged in and persists the account.
	 * It then resets the device state so that the next autoUpDeviceInfo starts again at
	 * doPutDeviceUuid for this account; registrationId is kept.
	 */
	public void initAccountWithJSONObject(JSONObject jo) {
		this.id = JSONUtil.getString(jo, "id");
		this.avatar = JSONUtil.getString(jo, "avatarUrl");
		this.cellphone = JSONUtil.getString(jo, "cellphone");
		this.companyName = JSONUtil.getString(jo, "companyName");
		this.email = JSONUtil.getString(jo, "email");
		this.idNumber = JSONUtil.getString(jo, "idNumber");
		this.lastAddress = JSONUtil.getString(jo, "lastAddress");
		this.lastLat = JSONUtil.getDouble(jo, "lastLat");
		this.lastLng = JSONUtil.getDouble(jo, "lastLng");
		this.lastOnlineDate = JSONUtil.getLong(jo, "lastOnlineDate");
		this.loginCode = JSONUtil.getString(jo, "loginCode");
		this.loginDate = JSONUtil.getLong(jo, "loginDate");
		this.onlineStatus = JSONUtil.getInt(jo, "onlineStatus");
		this.phone = JSONUtil.getString(jo, "phone");
		this.realName = JSONUtil.getString(jo, "realName");
		this.riderStatus = JSONUtil.getInt(jo, "riderStatus");
		this.riderType = JSONUtil.getInt(jo, "riderType");
		this.logined = true;

		writeInfoIntoLocal();

		// All three reset values are written back at once, so storage matches memory before any
		// registration request runs.
		deviceUuid = "";
		getDeviceUuid = false;
		updateDeviceInfo = false;
		writeDeviceUuidIntoLocal();
		writeUpdateDeviceIntoLocal();
	}

	/**
	 * Only sets the field; the token reaches storage with the next writeInfoIntoLocal, for example
	 * from clear or a later initAccountWithJSONObject.
	 */
	public void initTokenWithJSONObject(JSONObject jo) {
		this.access_token = JSONUtil.getString(jo, "token");
	}

	/**
	 * Restores every persisted key, including the registration and device entries that
	 * writeInfoIntoLocal does not write. The key names must match the ones used by the write
	 * methods.
	 */
	public void loadInfoFromLocal() {
		this.id = FileUtil.readSharedString("laila_staffsystem", "id");
		this.avatar = FileUtil.readSharedString("laila_staffsystem", "avatar");
		this.cellphone = FileUtil
				.readSharedString("laila_staffsystem", "cellphone");
		this.companyName = FileUtil.readSharedString("laila_staffsystem",
				"companyName");
		this.email = FileUtil.readSharedString("laila_staffsystem", "email");
		this.idNumber = FileUtil
				.readSharedString("laila_staffsystem", "idNumber");
		this.lastAddress = FileUtil.readSharedString("laila_staffsystem",
				"lastAddress");
		this.lastLat = FileUtil.readSharedFloat("laila_staffsystem", "lastLat");
		this.lastLng = FileUtil.readSharedFloat("laila_staffsystem", "lastLng");
		this.lastOnlineDate = FileUtil.readSharedLong("laila_staffsystem",
				"lastOnlineDate");
		this.loginCode = FileUtil
				.readSharedString("laila_staffsystem", "loginCode");
		this.loginDate = FileUtil.readSharedLong("laila_staffsystem",
				"loginDate");
		this.onlineStatus = FileUtil.readSharedInteger("laila_staffsystem",
				"onlineStatus");
		this.phone = FileUtil.readSharedString("laila_staffsystem", "phone");
		this.realName = FileUtil
				.readSharedString("laila_staffsystem", "realName");
		this.riderStatus = FileUtil.readSharedInteger("laila_staffsystem",
				"riderStatus");
		this.riderType = FileUtil.readSharedInteger("laila_staffsystem",
				"riderType");
		this.access_token = FileUtil.readSharedString("laila_staffsystem",
				"access_token");
		this.registrationId = FileUtil.readSharedString("laila_staffsystem",
				"registrationId");
		this.getRegistrationId = FileUtil.readSharedBoolean("laila_staffsystem",
				"getRegistrationId");
		this.deviceUuid = FileUtil.readSharedString("laila_staffsystem",
				"deviceUuid");
		this.getDeviceUuid = FileUtil.readSharedBoolean("laila_staffsystem",
				"getDeviceUuid");
		this.updateDeviceInfo = FileUtil.readSharedBoolean("laila_staffsystem",
				"updateDeviceInfo");
		this.logined = FileUtil
				.readSharedBoolean("laila_staffsystem", "logined");

		// No stored account yet: turn the message and on/off-line settings on by default
		if (this.id.equals("")) {
			FileUtil.writeShared("laila_staffsystem", true,
					"msgSet");
			FileUtil.writeShared("laila_staffsystem", true,
					"onoff_line");
		}
	}

	/**
	 * Covers the account fields, the token and logined. The registration id, the device id and the
	 * update flag have their own writers, so each can be saved when its request step succeeds.
	 */
	public void writeInfoIntoLocal() {
		FileUtil.writeShared("laila_staffsystem", this.id, "id");
		FileUtil.writeShared("laila_staffsystem", this.avatar, "avatar");
		FileUtil.writeShared("laila_staffsystem", this.cellphone, "cellphone");
		FileUtil.writeShared("laila_staffsystem", this.companyName,
				"companyName");
		FileUtil.writeShared("laila_staffsystem", this.email, "email");
		FileUtil.writeShared("laila_staffsystem", this.idNumber, "idNumber");
		FileUtil.writeShared("laila_staffsystem", this.lastAddress,
				"lastAddress");
		FileUtil.writeShared("laila_staffsystem", this.lastLat, "lastLat");
		FileUtil.writeShared("laila_staffsystem", this.lastLng, "lastLng");
		FileUtil.writeShared("laila_staffsystem", this.lastOnlineDate,
				"lastOnlineDate");
		FileUtil.writeShared("laila_staffsystem", this.loginCode, "loginCode");
		FileUtil.writeShared("laila_staffsystem", this.loginDate, "loginDate");
		FileUtil.writeShared("laila_staffsystem", this.onlineStatus,
				"onlineStatus");
		FileUtil.writeShared("laila_staffsystem", this.phone, "phone");
		FileUtil.writeShared("laila_staffsystem", this.realName, "realName");
		FileUtil.writeShared("laila_staffsystem", this.riderStatus,
				"riderStatus");
		FileUtil.writeShared("laila_staffsystem", this.riderType, "riderType");
		FileUtil.writeShared("laila_staffsystem", this.access_token,
				"access_token");
		FileUtil.writeShared("laila_staffsystem", this.logined, "logined");
	}

	/**
	 * Called only after the server accepts the registration id, so a stored registrationId means
	 * that step succeeded.
	 */
	public void writeRegistrationIdIntoLocal() {
		FileUtil.writeShared("laila_staffsystem", this.registrationId,
				"registrationId");
		FileUtil.writeShared("laila_staffsystem", this.getRegistrationId,
				"getRegistrationId");
	}

	/**
	 * Writes the device id together with its flag, so the restored pair stays consistent.
	 */
	public void writeDeviceUuidIntoLocal() {
		FileUtil.writeShared("laila_staffsystem", this.deviceUuid, "deviceUuid");
		FileUtil.writeShared("laila_staffsystem", this.getDeviceUuid,
				"getDeviceUuid");
	}

	/**
	 * Persists only the final binding flag; autoUpDeviceInfo stops doing any work once this is
	 * true.
	 */
	public void writeUpdateDeviceIntoLocal() {
		FileUtil.writeShared("laila_staffsystem", this.updateDeviceInfo,
				"updateDeviceInfo");
	}

	/**
	 * Does nothing while registrationId is "". Posts a description of the device with blank alias,
	 * tags and token, without the default request params that doRegUuid uses. A failure changes no
	 * state, so getDeviceUuid stays false and the next autoUpDeviceInfo repeats this step.
	 */
	public void doPutDeviceUuid() {
		if (!registrationId.equals("")) {
			RequestParams params = new RequestParams();
			params.put("alias", "");
			params.put("deviceName", android.os.Build.MODEL);
			params.put("deviceType", "android");
			params.put("jRegistrationId", registrationId);
			params.put("osVersion", android.os.Build.VERSION.RELEASE);
			params.put("tags", "");
			params.put("token", "");
			MyHttpRestClient.post("/api/rider/deviceTokens", params,
					new JsonHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							// A 200 response with a null body is ignored and leaves the flags
							// unchanged.
							if (statusCode == 200) {
								if (response != null) {
									writeRegistrationIdIntoLocal();

									// The "id" in the response becomes deviceUuid, and doRegUuid
									// appends it to its request path.
									String uuid = JSONUtil.getString(response,
											"id");
									setDeviceUuid(uuid);
									setGetDeviceUuid(true);
									writeDeviceUuidIntoLocal();


									// Chains straight into the binding step, which itself returns
									// early unless the user is logged in.
									doRegUuid();
								}
							}
						}

						// Both failure handlers are empty, so a failed post leaves all saved state
						// unchanged.
						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, JSONObject errorResponse) {
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								String responseString, Throwable throwable) {
						}
					});
		}
	}

	/**
	 * Runs only when a device id exists and the user is logged in. It adds blank alias and tags to
	 * the application's default params and posts to the device-token path followed by deviceUuid.
	 */
	public void doRegUuid() {
		if (!deviceUuid.equals("") && isLogined()) {
			RequestParams params = MyApplication.getInstance()
					.getDefaultRequestParams();
			params.put("alias", "");
			params.put("tags", "");
			MyHttpRestClient.post("/api/rider/deviceTokens/" + deviceUuid,
					params, new TextHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								String responseString) {
							// No status code is checked here; any response the handler treats as
							// success marks the device as bound and persists that.
							setUpdateDeviceInfo(true);
							writeUpdateDeviceIntoLocal();
						}

						// On failure updateDeviceInfo stays false, so a later autoUpDeviceInfo
						// retries only this binding step.
						@Override
						public void onFailure(int statusCode, Header[] headers,
								String responseString, Throwable throwable) {
						}
					});
		}
	}

	/**
	 * Example: right after login both flags are false, so doPutDeviceUuid runs. If the device id
	 * was saved but the binding failed, getDeviceUuid is true and updateDeviceInfo is false, so
	 * only doRegUuid runs. Once both succeed, nothing is sent.
	 */
	public void autoUpDeviceInfo() {
		if (!updateDeviceInfo) {
			if (!getDeviceUuid) {
				doPutDeviceUuid();
			} else {
				doRegUuid();
			}
		}
	}
}
