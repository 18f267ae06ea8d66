package printer.listener;

/**
 * Generic printer listener interface
 */
public interface PrinterListener
{
	/**
	 * Device information
	 * @param name Device Name
	 * @param mac Device MAC address
	 * @param version Device Version
	 */
	public void onDevice(String name, String mac, String version, int success);

	/**
	 * Device name
	 * @param name Device Name
	 */
	public void onName(String name);

	/**
	 * Error of printing
	 * @param t Cause of the error
	 */
	public void onError2(Throwable t);

	/**
	 * Return Version
	 * @param version Device Version
	 */
	public void onVersion(String version);
}
