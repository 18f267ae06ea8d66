package printer2;

import android.os.Message;

/**
 * Message dispatching thread
 */
class MessageDispatcher extends MessageHandler
{
	/**
	 * Message dispatching thread
	 * @param hook Owning connection hook
	 */
	MessageDispatcher(PrinterConnection hook)
	{
		owner = hook;
	}

	/** Owning connection hook */
	final PrinterConnection owner;

	@Override
	public void handleMessage(Message msg)
	{
		// These codes must match the msg.what values set by StatusPoller; any other code is
		// ignored.
		switch (msg.what)
		{
			case 13:  // status
				String status = msg.getData().getString("status");
					// Every branch calls owner.listener without a null check, so a listener must
					// be set before messages arrive.
					owner.listener.onStatus(status);
				break;
			case 6:  // volume
				int vol = msg.getData().getInt("vol");
					owner.listener.onVolume(vol);
				break;
			case 7:  // name
				String name = msg.getData().getString("btname");
					owner.listener.onBluetoothName(name);
				break;
			case 8:  // mac
				String mac = msg.getData().getString("mac");
					owner.listener.onMacAddress(mac);
				break;
			case 9:  // BT version
				String blue_version = msg.getData().getString("btVersion");
					owner.listener.onBluetoothVersion(blue_version);
				break;
			case 10:  // FW version
				String fw_version = msg.getData().getString("fwVersion");
					owner.listener.onFirmwareVersion(fw_version);
				break;
			case 11:  // SNO
				String sno = msg.getData().getString("sn");
					owner.listener.onSerialNumber(sno);
				break;
			case 12:  // MODEL
				String model = msg.getData().getString("model");
					owner.listener.onModel(model);
				break;
			case 14:  // LHEIGHT
				int lh = msg.getData().getInt("labelheight");
					owner.listener.onLabelHeight(lh);
				break;
			// Codes 1 to 4 come from two-byte realtime frames starting with 0xff.
			case 1: // device connected & ready (returned by realtime status)
					owner.listener.onReady();
				break;
			case 2: // device busy (returned by realtime status)
					owner.listener.onBusy();
				break;
			case 3: // device idle (returned by realtime status)
					owner.listener.onIdle();
				break;
			case 4: // device disconnected (returned by realtime status)
					owner.listener.onClosed();
				break;
			// Codes 15 to 17 carry no Bundle data, only the code itself.
			case 15:
				owner.listener.onPowerOn();
				break;
			case 16:
				owner.listener.onPowerOff();
				break;
			case 17:
				owner.listener.onSessionEnd();
				break;
			default:
				break;
		}
	}

}
