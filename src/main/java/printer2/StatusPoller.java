/*
 * Background loop that reads printer replies and turns each one into an Android Message for
 * owner.handler, which MessageDispatcher maps to listener callbacks. How a reply is read depends
 * on owner.state, which tells the loop what kind of answer is expected next; 0 means unsolicited
 * realtime frames. Most cases set state back to 0 after one read, even on a timeout, so a query's
 * answer must arrive within that single 2000 ms read. The loop shares owner.response, owner.state
 * and owner.battery with the connection. It idles in 10 second sleeps while owner.running is
 * false.
 */
package printer2;

import android.os.Bundle;
import android.os.Message;

import java.io.UnsupportedEncodingException;

/**
 * Polling thread for timed status sequence
 */
class StatusPoller extends PollThread
{
	/**
	 * Polling thread
	 * @param hook Owning connection hook
	 */
	StatusPoller(PrinterConnection hook)
	{
		owner = hook;
	}

	/** Owning connection hook */
	final PrinterConnection owner;

	@Override
	public void run()
	{
		while (true)
		{
			// While stopped, the loop checks the flag again only every 10 seconds; an interrupt
			// ends the sleep early and the loop re-checks at once.
			if (!owner.running)
			{
				try
				{
					Thread.sleep(10000);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				continue;
			}

			// keep reading
			owner.response = owner.reader.read(2000);
			// A read cut short by start()'s wake-up is no reply: the query it may belong to waits on.
			if (owner.response == null && Thread.interrupted()) continue;

			// drive read based on state
			switch (owner.state)
			{
				case 0: // realtime
					// A realtime frame is exactly 2 bytes starting with 0xff; for example {0xff,
					// 0x02} sends code 2, which the dispatcher turns into onBusy, and a second
					// byte outside 1 to 4 sends nothing.
					if ((owner.response != null) && (owner.response.length == 2) && (owner.response[0] == (byte) 0xff)) // realtime received
					{
						Message msg = new Message();
						if (owner.response[1] == (byte) 1) // device ready
						{
							msg.what = 1;
							owner.handler.sendMessage(msg);
						}
						if (owner.response[1] == (byte) 2) // device busy
						{
							msg.what = 2;
							owner.handler.sendMessage(msg);
						}
						if (owner.response[1] == (byte) 3) // device idle
						{
							msg.what = 3;
							owner.handler.sendMessage(msg);
						}
						if (owner.response[1] == (byte) 4) // device closed
						{
							msg.what = 4;
							owner.handler.sendMessage(msg);
						}
					}
					else if ((owner.response != null) && (owner.response.length == 1))
					{
						// The (byte) casts are needed because Java bytes are signed: response[0]
						// == 170 would never be true, since a byte ranges from -128 to 127.
						if (owner.response[0] == (byte) 170)
						{
							Message msg = new Message();
							msg.what = 15;
							owner.handler.sendMessage(msg);
						}
						if (owner.response[0] == (byte) 187)
						{
							Message msg = new Message();
							msg.what = 16;
							owner.handler.sendMessage(msg);
						}
					}
					// Replies of any other shape are dropped without a message.
					owner.state = 0;
					break;
				case 1: // status
					if ((owner.response != null) && (owner.response.length == 2))
					{
						// The first byte is a bit field; it is widened with sign extension, which
						// does not affect the bit tests below.
						int error = owner.response[0];
						int battery = 0;
						if (error == 0x4f)
						{
							// Battery is only recorded when the first byte is exactly 0x4f, and it
							// is the signed second byte, so values above 127 come out negative.
							battery = owner.response[1];
							owner.battery = battery;
						}
						String msg = "OK";
						// Later tests overwrite earlier ones, giving BatteryLow the highest
						// priority; for example a first byte of 0x11 sets CoverOpened and then
						// NoPaper, so "NoPaper" is sent.
						if ((owner.response[0] & 0x10) != 0) msg = "CoverOpened";
						if ((owner.response[0] & 0x01) != 0) msg = "NoPaper";
						if ((owner.response[0] & 0x08) != 0) msg = "Printing";
						if ((owner.response[0] & 0x04) != 0) msg = "BatteryLow";

						Message smsg = new Message();
						smsg.what = 13;
						Bundle data = new Bundle();
						data.putString("status", msg);
						smsg.setData(data);
						owner.handler.sendMessage(smsg);

					}
					owner.state = 0;
					break;
				case 2: // volume
					// A timeout or a reply that is not 2 bytes still sends a volume, reported as
					// 0.
					int vol = 0;
					if ((owner.response != null) && (owner.response.length == 2))
					{
						vol = owner.response[1];
					}
					Message msg = new Message();
					msg.what = 6;
					Bundle data = new Bundle();
					data.putInt("vol", vol);
					msg.setData(data);
					owner.handler.sendMessage(msg);
					owner.state = 0;
					break;
				case 3: // bt name
					// Names are decoded as GB2312, and a timeout or decoding failure still sends
					// an empty name.
					String name = "";
					if (owner.response != null)
					{
						try
						{
							name = new String(owner.response,"GB2312");
						} catch (UnsupportedEncodingException e)
						{
							e.printStackTrace();
						}
					}
					// msg and data were declared in the volume case; all cases of a switch share
					// one scope, so these cases only assign them, and removing that case would
					// stop this compiling.
					msg = new Message();
					msg.what = 7;
					data = new Bundle();
					data.putString("btname", name);
					msg.setData(data);
					owner.handler.sendMessage(msg);
					owner.state = 0;
					break;
				case 4: // mac
					String mac = "";
					if (owner.response != null)
					{
						mac = owner.formatMac(owner.response);
					}
					msg = new Message();
					msg.what = 8;
					data = new Bundle();
					data.putString("mac", mac);
					msg.setData(data);
					owner.handler.sendMessage(msg);
					owner.state = 0;
					break;
				// The next three cases follow the name pattern, with codes 9, 10, 11 and 12
				// carrying BT version, firmware version, serial number and model.
				case 5: // BT version
					String blueversion = "";
					if (owner.response != null)
					{
						try
						{
							blueversion = new String(owner.response,"GB2312");
						} catch (UnsupportedEncodingException e)
						{
							e.printStackTrace();
						}
					}
					msg = new Message();
					msg.what = 9;
					data = new Bundle();
					data.putString("btVersion", blueversion);
					msg.setData(data);
					owner.handler.sendMessage(msg);
					owner.state = 0;
					break;
				case 6: // FW version
					String version = "";
					if (owner.response != null)
					{
						try
						{
							version = new String(owner.response,"GB2312");
						} catch (UnsupportedEncodingException e)
						{
							e.printStackTrace();
						}
					}
					msg = new Message();
					msg.what = 10;
					data = new Bundle();
					data.putString("fwVersion", version);
					msg.setData(data);
					owner.handler.sendMessage(msg);
					owner.state = 0;
					break;
				case 7: // SNO
					String ssno = "";
					if (owner.response != null)
					{
						try
						{
							ssno = new String(owner.response,"GB2312");
						} catch (UnsupportedEncodingException e)
						{
							e.printStackTrace();
						}
					}
					msg = new Message();
					msg.what = 11;
					data = new Bundle();
					data.putString("sn", ssno);
					msg.setData(data);
					owner.handler.sendMessage(msg);
					owner.state = 0;
					break;
				case 8: // MODEL
					String smodel = "";
					if (owner.response != null)
					{
						try
						{
							smodel = new String(owner.response,"GB2312");
						} catch (UnsupportedEncodingException e)
						{
							e.printStackTrace();
						}
					}
					msg = new Message();
					msg.what = 12;
					data = new Bundle();
					data.putString("model", smodel);
					msg.setData(data);
					owner.handler.sendMessage(msg);
					owner.state = 0;
					break;
				case 9: // LHEIGHT
					// state is only reset once a label height was received
					if ((owner.response != null) && (owner.response.length == 2))
					{
						// The reply is a big-endian unsigned 16-bit value; & 0xFF removes sign
						// extension, so {0x01, 0x2C} gives 1 * 256 + 44 = 300, in the range 0 to
						// 65535.
						int lheight = (owner.response[0] & 0xFF) * 256 + (owner.response[1] & 0xFF);
						msg = new Message();
						msg.what = 14;
						data = new Bundle();
						data.putInt("labelheight", lheight);
						msg.setData(data);
						owner.handler.sendMessage(msg);
						owner.state = 0;
					}
					break;
				case 10:    //printing OK
					if ((owner.response != null) && (owner.response.length == 2))
					{
						// Only the two ASCII bytes "OK" produce code 17, which the dispatcher
						// turns into onSessionEnd.
						if ((owner.response[0] == 'O') && (owner.response[1] == 'K'))
						{
							msg = new Message();
							msg.what = 17;
							owner.handler.sendMessage(msg);
						}
					}
					// With no break, control runs into default, which only breaks.
					owner.state = 0;

				default:
					break;
			}

			try  // sleep a little to not consume CPU
			{
				// A 1 ms pause between iterations keeps the loop from spinning when reads return
				// at once.
				Thread.sleep(1);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
