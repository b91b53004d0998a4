/**
 * Thrown when an input file does not start with the required header line.
 * The message is shown to the user as it is.
 */
public class HDCNVInputException extends Exception 
{
	/**
	 * Fixed value for the Serializable contract that Exception carries.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates the exception with a message for the user
	 * @param message
	 */
	public HDCNVInputException(String message) 
	{
		super(message);
	}
}//class
