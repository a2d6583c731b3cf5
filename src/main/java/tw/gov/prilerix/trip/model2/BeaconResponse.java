/*
 * Holds one reply of the location call and carries it between components as a Parcelable. Gson
 * fills the private fields by their serialized names, and callers read them through the getters.
 * The parcel form writes every field in one fixed order, and the private constructor reads them
 * back in that same order. The helpers writeInt and readInt let each nullable Integer survive the
 * trip, so a key absent from the JSON stays null after unparcelling instead of becoming 0.
 */
package tw.gov.prilerix.trip.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the location call: what the nearest beacon or the last location means for the user.
 * Gson builds it from JSON; it rides in notification Intents as a Parcelable. Flags are 1 when set.
 */
public final class BeaconResponse implements Parcelable {

    /**
     * Each field is a boxed Integer or a String, so a key missing from the reply stays null rather
     * than taking a default of 0.
     */
    @SerializedName("status")
    private Integer status;

    /** The user has a reminder for the stop found; reminderMessage names it. */
    @SerializedName("reminderFlag")
    private Integer reminderFlag;

    @SerializedName("reminderMessage")
    private String reminderMessage;

    /** A landmark is at the beacon or near the location sent; landmarkId and landmarkName name it. */
    @SerializedName("landmarkFlag")
    private Integer landmarkFlag;

    @SerializedName("landmarkId")
    private Integer landmarkId;

    @SerializedName("landmarkName")
    private String landmarkName;

    @SerializedName("wrongBusFlag")
    private Integer wrongBusFlag;

    @SerializedName("arrived")
    private Integer arrived;

    @SerializedName("dialogType")
    private Integer dialogType;

    @SerializedName("dialogCode")
    private Integer dialogCode;

    @SerializedName("dialogTitle")
    private String dialogTitle;

    @SerializedName("dialogContent")
    private String dialogContent;

    @SerializedName("dialogIcon")
    private Integer dialogIcon;

    @SerializedName("messageType")
    private Integer messageType;

    @SerializedName("messageId")
    private Integer messageId;

    @SerializedName("messageText")
    private String messageText;

    /**
     * Gson creates the object through this no-argument constructor and then sets the fields it
     * finds in the JSON, leaving the others null.
     */
    public BeaconResponse() {
    }

    /** Reads the fields in the order writeToParcel wrote them. */
    private BeaconResponse(Parcel parcel) {
        // If a field is added or moved here without the same change in writeToParcel, every field
        // after it reads the wrong values from the parcel.
        status = readInt(parcel);
        reminderFlag = readInt(parcel);
        reminderMessage = parcel.readString();
        landmarkFlag = readInt(parcel);
        landmarkId = readInt(parcel);
        landmarkName = parcel.readString();
        wrongBusFlag = readInt(parcel);
        arrived = readInt(parcel);
        dialogType = readInt(parcel);
        dialogCode = readInt(parcel);
        dialogTitle = parcel.readString();
        dialogContent = parcel.readString();
        dialogIcon = readInt(parcel);
        messageType = readInt(parcel);
        messageId = readInt(parcel);
        messageText = parcel.readString();
    }

    /**
     * Getters hand back the boxed value, so callers must handle null for any key the server left
     * out.
     */
    public final Integer getStatus() {
        return status;
    }

    public final Integer getReminderFlag() {
        return reminderFlag;
    }

    public final String getReminderMessage() {
        return reminderMessage;
    }

    public final Integer getLandmarkFlag() {
        return landmarkFlag;
    }

    public final Integer getLandmarkId() {
        return landmarkId;
    }

    public final String getLandmarkName() {
        return landmarkName;
    }

    public final Integer getWrongBusFlag() {
        return wrongBusFlag;
    }

    public final Integer getArrived() {
        return arrived;
    }

    public final Integer getDialogType() {
        return dialogType;
    }

    public final Integer getDialogCode() {
        return dialogCode;
    }

    public final String getDialogTitle() {
        return dialogTitle;
    }

    public final String getDialogContent() {
        return dialogContent;
    }

    public final Integer getDialogIcon() {
        return dialogIcon;
    }

    public final Integer getMessageType() {
        return messageType;
    }

    public final Integer getMessageId() {
        return messageId;
    }

    public final String getMessageText() {
        return messageText;
    }

    /**
     * Android finds this factory by the static field name CREATOR when it rebuilds the object from
     * an Intent's extras.
     */
    public static final Creator<BeaconResponse> CREATOR = new Creator<BeaconResponse>() {
        public BeaconResponse createFromParcel(Parcel parcel) {
            return new BeaconResponse(parcel);
        }

        public BeaconResponse[] newArray(int size) {
            return new BeaconResponse[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only numbers and strings, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * For example, status 1 followed by a null reminderFlag writes the ints 1, 1, 0, and
     * reminderMessage is written next.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        writeInt(parcel, status);
        writeInt(parcel, reminderFlag);
        parcel.writeString(reminderMessage);
        writeInt(parcel, landmarkFlag);
        writeInt(parcel, landmarkId);
        parcel.writeString(landmarkName);
        writeInt(parcel, wrongBusFlag);
        writeInt(parcel, arrived);
        writeInt(parcel, dialogType);
        writeInt(parcel, dialogCode);
        parcel.writeString(dialogTitle);
        parcel.writeString(dialogContent);
        writeInt(parcel, dialogIcon);
        writeInt(parcel, messageType);
        writeInt(parcel, messageId);
        parcel.writeString(messageText);
    }

    /** An Integer goes as a flag, 1 or 0, and its value follows only when the flag is 1. */
    private static void writeInt(Parcel parcel, Integer value) {
        // A null writes a lone 0, so readInt consumes one int for it and two ints for a present
        // value.
        if (value != null) {
            parcel.writeInt(1);
            parcel.writeInt(value);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * The flag is read first and the value second, so reading 1 then 7 gives 7, while reading 0
     * gives null and leaves the next int for the following field.
     */
    private static Integer readInt(Parcel parcel) {
        return parcel.readInt() != 0 ? parcel.readInt() : null;
    }
}
