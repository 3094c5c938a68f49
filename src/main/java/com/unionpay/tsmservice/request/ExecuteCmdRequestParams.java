/*
 * Request parameters for executing a command: the command and its parameters, both as strings that
 * follow the base RequestParams part in the Parcel.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ExecuteCmdRequestParams extends RequestParams {
	public static final Parcelable.Creator<ExecuteCmdRequestParams> CREATOR = new Parcelable.Creator<ExecuteCmdRequestParams>() {
		public ExecuteCmdRequestParams createFromParcel(Parcel in) {
			return new ExecuteCmdRequestParams(in);
		}

		public ExecuteCmdRequestParams[] newArray(int size) {
			return new ExecuteCmdRequestParams[size];
		}
	};

	private String cmd;
	private String cmdParams;

	public ExecuteCmdRequestParams() {
	}

	ExecuteCmdRequestParams(Parcel in) {
		super(in);
		// cmd is read before cmdParams, matching writeToParcel; both are strings, so swapping the
		// order on one side would pass the parameters as the command without any error.
		cmd = in.readString();
		cmdParams = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(cmd);
		out.writeString(cmdParams);
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getCmdParams() {
		return cmdParams;
	}

	public void setCmdParams(String cmdParams) {
		this.cmdParams = cmdParams;
	}
}
