/*
 * Holds one device snapshot that serves as both a Gson payload and an ORMLite row in table
 * deviceinfo. Each exposed field is written to JSON under the short key in its @SerializedName and
 * stored in the column named by its @DatabaseField. The fields sdkVersion, deviceCarrier, ip, net
 * and osType live on SimpleDeviceInfo, but setters here write them and return this, so a whole
 * record can be built in one chain. equals and hashCode cover the same field list, so instances
 * behave consistently in hash-based collections as long as no compared field changes while stored
 * there.
 */
package com.wellevia.dfga.sdk.app.bean;

import com.wellevia.dfga.sdk.app.annotation.ExcludedField;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

@DatabaseTable(tableName = "deviceinfo")
public final class DeviceInfo2 extends SimpleDeviceInfo {

    /**
     * The JSON key ("did") and the column ("deviceId") are named independently, so renaming one
     * changes only the wire format or only the stored schema. The field defaults to the empty
     * string rather than null, so a record built without setDeviceId still writes a value under
     * Gson's default settings.
     */
    @Expose
    @SerializedName("did")
    @DatabaseField(columnName = "deviceId")
    private String deviceId = "";
    /**
     * Null until set, unlike deviceId. With Gson's default settings a null field is omitted from
     * the JSON rather than written as null.
     */
    @Expose
    @SerializedName("ndid")
    @DatabaseField(columnName = "ndid")
    private String newDeviceId;

    @ExcludedField
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    @Expose
    @SerializedName("adid")
    @DatabaseField(columnName = "adid")
    private String adId = "";
    @Expose
    @SerializedName("afid")
    @DatabaseField(columnName = "afid")
    private String afid = "";
    @Expose
    @SerializedName("anid")
    @DatabaseField(columnName = "androidId")
    private String androidId;
    @Expose
    @SerializedName("dtp")
    @DatabaseField(columnName = "deviceType")
    private String deviceType;
    @Expose
    @SerializedName("dmd")
    @DatabaseField(columnName = "deviceModel")
    private String deviceModel;
    @Expose
    @SerializedName("dss")
    @DatabaseField(columnName = "deviceSys")
    private String deviceSys;
    @Expose
    @SerializedName("dnm")
    @DatabaseField(columnName = "deviceName")
    private String deviceName = "";

    /**
     * Unlike most string fields here, it starts with a fixed address string rather than empty.
     * JSON and the database carry that value until setMac replaces it.
     */
    @Expose
    @SerializedName("mac")
    @DatabaseField(columnName = "mac")
    private String mac = "02:00:00:00:00:FF";
    @Expose
    @SerializedName("idfa")
    @DatabaseField(columnName = "idfa")
    private String idfa = "";
    @Expose
    @SerializedName("vdid")
    @DatabaseField(columnName = "vendorId")
    private String vendorId = "";

    @Expose
    @SerializedName("res")
    @DatabaseField(columnName = "resolution")
    private String resolution;

    @Expose
    @SerializedName("ssid")
    @DatabaseField(columnName = "ssid")
    private String ssid = "";
    @Expose
    @SerializedName("bsid")
    @DatabaseField(columnName = "bssid")
    private String bssid = "";
    @Expose
    @SerializedName("mmr")
    @DatabaseField(columnName = "memory")
    private String memory = "";
    @Expose
    @SerializedName("disk")
    @DatabaseField(columnName = "disk")
    private String disk = "";
    /**
     * Kept as a plain String with no format enforced in this class, so the caller decides how the
     * time is represented.
     */
    @Expose
    @SerializedName("dt")
    @DatabaseField(columnName = "device_time")
    private String deviceTime;

    /**
     * 运营商代码
     */
    @Expose
    @SerializedName("soc")
    @DatabaseField(columnName = "sim_operator_code")
    private String simOperatorCode = "";
    @Expose
    @SerializedName("cty")
    @DatabaseField(columnName = "country")
    private String country = "";
    @Expose
    @SerializedName("lag")
    @DatabaseField(columnName = "language")
    private String language = "";
    @Expose
    @SerializedName("phn")
    @DatabaseField(columnName = "phone_number")
    private String phoneNumber = "";
    @Expose
    @SerializedName("jb")
    @DatabaseField(columnName = "jb")
    private String jb = "";
    @Expose
    @SerializedName("mbd")
    @DatabaseField(columnName = "main_board")
    private String mainBoard = "";
    @Expose
    @SerializedName("adm")
    @DatabaseField(columnName = "adm")
    private String admonitor = "";
    @Expose
    @SerializedName("pn")
    @DatabaseField(columnName = "pn")
    private String packageName = "";
    /**
     * The JSON key is cpu, but the value is stored in the generic column ref0. The next three
     * fields follow the same pattern with ref1 to ref3. Existing rows depend on these column names
     * staying as they are, even if the Java field names change.
     */
    @Expose
    @SerializedName("cpu")
    @DatabaseField(columnName = "ref0")
    private String cpuInfo;
    @Expose
    @SerializedName("gpu")
    @DatabaseField(columnName = "ref1")
    private String gpuInfo;
    @Expose
    @SerializedName("imei")
    @DatabaseField(columnName = "ref2")
    private String imei;
    @Expose
    @SerializedName("emn")
    @DatabaseField(columnName = "ref3")
    private String emulatorIndex;
    @ExcludedField
    @DatabaseField(columnName = "ref4")
    private String reservedField4;
    @ExcludedField
    @DatabaseField(columnName = "ref5")
    private String reservedField5;
    @ExcludedField
    @DatabaseField(columnName = "ref6")
    private String reservedField6;
    @ExcludedField
    @DatabaseField(columnName = "ref7")
    private String reservedField7;
    @ExcludedField
    @DatabaseField(columnName = "ref8")
    private String reservedField8;
    @ExcludedField
    @DatabaseField(columnName = "ref9")
    private String reservedField9;

    /**
     * 用于扩展字段使用
     */
    @ExcludedField
    @DatabaseField(columnName = "ext")
    private String ext;

    /**
     * Null by default. The class offers a getter but no setter for this field.
     */
    @Expose
    @SerializedName("udid")
    @DatabaseField(columnName = "udid")
    private String uniqueDeviceId;

    /**
     * The no-arg constructor lets ORMLite instantiate rows reflectively. It also lets Gson run the
     * field initializers, so keys missing from incoming JSON keep their defaults, such as the
     * empty string.
     */
    public DeviceInfo2() {
    }


    @Override
    public String toString() {
        // Lists the inherited fields (sdkVersion, deviceCarrier, ip, net and osType) alongside
        // this class's own. It leaves out ref4 to ref9 and ext, and the label reads DeviceInfo
        // rather than the class name.
        return "DeviceInfo{" +
                "id=" + id +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", udid='" + uniqueDeviceId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", newDeviceId='" + newDeviceId + '\'' +
                ", adId='" + adId + '\'' +
                ", afid='" + afid + '\'' +
                ", androidId='" + androidId + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceSys='" + deviceSys + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceCarrier='" + deviceCarrier + '\'' +
                ", mac='" + mac + '\'' +
                ", idfa='" + idfa + '\'' +
                ", vendorId='" + vendorId + '\'' +
                ", jb='" + jb + '\'' +
                ", ip='" + ip + '\'' +
                ", net='" + net + '\'' +
                ", osType='" + osType + '\'' +
                ", resolution='" + resolution + '\'' +
                ", ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", memory='" + memory + '\'' +
                ", disk='" + disk + '\'' +
                ", mainBoard='" + mainBoard + '\'' +
                ", deviceTime='" + deviceTime + '\'' +
                ", country='" + country + '\'' +
                ", simOperatorCode='" + simOperatorCode + '\'' +
                ", language='" + language + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", admonitor='" + admonitor + '\'' +
                ", packageName='" + packageName + '\'' +
                ", cpuInfo='" + cpuInfo + '\'' +
                ", gpuInfo='" + gpuInfo + '\'' +
                ", imei='" + imei + '\'' +
                ", emulatorIndex='" + emulatorIndex + '\'' +
                '}';
    }

    /**
     * Each setter stores the value as given, with no null check or trimming, and returns this. For
     * example, new DeviceInfo2().setLanguage(a).setCountry(b) fills both fields in one expression.
     */
    public DeviceInfo2 setLanguage(String language) {
        this.language = language;
        return this;
    }

    public String getMainBoard() {
        return mainBoard;
    }

    public DeviceInfo2 setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String getAdmonitor() {
        return admonitor;
    }

    public DeviceInfo2 setMainBoard(String mainBoard) {
        this.mainBoard = mainBoard;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public DeviceInfo2 setAdmonitor(String admonitor) {
        this.admonitor = admonitor;
        return this;
    }

    public String getCpuInfo() {
        return cpuInfo;
    }

    public DeviceInfo2 setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getGpuInfo() {
        return gpuInfo;
    }

    public DeviceInfo2 setCpuInfo(String cpuInfo) {
        this.cpuInfo = cpuInfo;
        return this;
    }

    public String getImei() {
        return imei;
    }

    public DeviceInfo2 setGpuInfo(String gpuInfo) {
        this.gpuInfo = gpuInfo;
        return this;
    }

    public String getEmulatorIndex() {
        return emulatorIndex;
    }

    public DeviceInfo2 setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public DeviceInfo2 setEmulatorIndex(String emulatorIndex) {
        this.emulatorIndex = emulatorIndex;
        return this;
    }

    public int getId() {
        return id;
    }

    /**
     * Writes the inherited sdkVersion field but returns DeviceInfo2, so a chain keeps the subclass
     * type and can continue with this class's setters. setDeviceCarrier, setIp, setNet and
     * setOsType follow the same pattern.
     */
    public DeviceInfo2 setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public DeviceInfo2 setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceInfo2 setNewDeviceId(String newDeviceId) {
        this.newDeviceId = newDeviceId;
        return this;
    }

    public String getNewDeviceId() {
        return newDeviceId;
    }

    public DeviceInfo2 setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public String getUniqueDeviceId() {
        return uniqueDeviceId;
    }

    public DeviceInfo2 setAfid(String afid) {
        this.afid = afid;
        return this;
    }

    public String getAdId() {
        return adId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceInfo2)) {
            return false;
        }
        DeviceInfo2 that = (DeviceInfo2) o;
        // Most fields on the other side are read through getters, but reservedField6 to 9 and ext
        // are read directly because they have no getters. Inherited fields such as ip and
        // sdkVersion are not compared, nor are reservedField4 and 5, so two records differing only
        // there are equal. Objects.equals treats two nulls as equal, while null and the empty
        // string differ.
        return id == that.getId() && Objects.equals(adId, that.getAdId()) && Objects.equals(afid, that.getAfid()) && Objects.equals(androidId, that.getAndroidId()) && Objects.equals(bssid, that.getBssid()) && Objects.equals(country, that.getCountry()) && Objects.equals(deviceId, that.getDeviceId()) && Objects.equals(deviceModel, that.getDeviceModel()) && Objects.equals(deviceName, that.getDeviceName()) && Objects.equals(deviceSys, that.getDeviceSys()) && Objects.equals(deviceTime, that.getDeviceTime()) && Objects.equals(deviceType, that.getDeviceType()) && Objects.equals(disk, that.getDisk()) && Objects.equals(idfa, that.getIdfa()) && Objects.equals(language, that.getLanguage()) && Objects.equals(mac, that.getMac()) && Objects.equals(mainBoard, that.getMainBoard()) && Objects.equals(memory, that.getMemory()) && Objects.equals(newDeviceId, that.getNewDeviceId()) && Objects.equals(phoneNumber, that.getPhoneNumber()) && Objects.equals(resolution, that.getResolution()) && Objects.equals(simOperatorCode, that.getSimOperatorCode()) && Objects.equals(ssid, that.getSsid()) && Objects.equals(uniqueDeviceId, that.getUniqueDeviceId()) && Objects.equals(vendorId, that.getVendorId()) && Objects.equals(jb, that.getJb()) && Objects.equals(admonitor, that.getAdmonitor()) && Objects.equals(packageName, that.getPackageName()) && Objects.equals(cpuInfo, that.getCpuInfo()) && Objects.equals(gpuInfo, that.getGpuInfo()) && Objects.equals(imei, that.getImei()) && Objects.equals(emulatorIndex, that.getEmulatorIndex()) && Objects.equals(reservedField6, that.reservedField6) && Objects.equals(reservedField7, that.reservedField7) && Objects.equals(reservedField8, that.reservedField8) && Objects.equals(reservedField9, that.reservedField9) && Objects.equals(ext, that.ext);
    }

    public DeviceInfo2 setAndroidId(String androidId) {
        this.androidId = androidId;
        return this;
    }

    public String getAfid() {
        return afid;
    }

    public DeviceInfo2 setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public String getAndroidId() {
        return androidId;
    }

    public DeviceInfo2 setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public String getDeviceType() {
        return deviceType;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal records always get equal
        // hashes. Adding a field to one list without the other breaks lookups in HashMap and
        // HashSet.
        return Objects.hash(id, adId, afid, androidId, bssid, country, deviceId, deviceModel, deviceName, deviceSys, deviceTime, deviceType, disk, idfa, language, mac, mainBoard, memory, newDeviceId, phoneNumber, resolution, simOperatorCode, ssid, uniqueDeviceId, vendorId, jb, admonitor, packageName, cpuInfo, gpuInfo, imei, emulatorIndex, reservedField6, reservedField7, reservedField8, reservedField9, ext);
    }

    public DeviceInfo2 setDeviceSys(String deviceSys) {
        this.deviceSys = deviceSys;
        return this;
    }


    public String getDeviceModel() {
        return deviceModel;
    }

    public DeviceInfo2 setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public String getDeviceSys() {
        return deviceSys;
    }

    public DeviceInfo2 setDeviceCarrier(String deviceCarrier) {
        this.deviceCarrier = deviceCarrier;
        return this;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public DeviceInfo2 setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public String getMac() {
        return mac;
    }

    public DeviceInfo2 setIdfa(String idfa) {
        this.idfa = idfa;
        return this;
    }

    public String getIdfa() {
        return idfa;
    }

    public DeviceInfo2 setVendorId(String vendorId) {
        this.vendorId = vendorId;
        return this;
    }

    public String getVendorId() {
        return vendorId;
    }

    public DeviceInfo2 setIp(String ip) {
        this.ip = ip;
        return this;
    }

    /**
     * Overrides the getter declared on SimpleDeviceInfo and returns the inherited ip field
     * unchanged.
     */
    @Override
    public String getIp() {
        return ip;
    }

    public DeviceInfo2 setNet(String net) {
        this.net = net;
        return this;
    }

    public String getJb() {
        return jb;
    }

    public DeviceInfo2 setOsType(String osType) {
        this.osType = osType;
        return this;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSsid() {
        return ssid;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a setter chain and must be
     * called as its own statement.
     */
    public void setJb(String jb) {
        this.jb = jb;
    }

    public DeviceInfo2 setResolution(String resolution) {
        this.resolution = resolution;
        return this;
    }

    public String getBssid() {
        return bssid;
    }

    public DeviceInfo2 setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public String getMemory() {
        return memory;
    }

    public DeviceInfo2 setBssid(String bssid) {
        this.bssid = bssid;
        return this;
    }

    public String getDisk() {
        return disk;
    }

    public DeviceInfo2 setMemory(String memory) {
        this.memory = memory;
        return this;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public DeviceInfo2 setDisk(String disk) {
        this.disk = disk;
        return this;
    }

    public String getCountry() {
        return country;
    }

    public DeviceInfo2 setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
        return this;
    }

    public String getSimOperatorCode() {
        return simOperatorCode;
    }

    public DeviceInfo2 setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Passing null here replaces the empty-string default with null, which Gson's default settings
     * then omit from the JSON instead of writing an empty value.
     */
    public DeviceInfo2 setSimOperatorCode(String simOperatorCode) {
        this.simOperatorCode = simOperatorCode;
        return this;
    }

    /**
     * Returns the stored value directly, which is the empty string until setPhoneNumber is called.
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
