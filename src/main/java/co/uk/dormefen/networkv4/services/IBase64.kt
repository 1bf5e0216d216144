package co.uk.dormefen.networkv4.services

/**
 * Implement this interface to change how the base64 encoding is done.
 */
interface IBase64
{
	/**
	 * Converts the string value to a base64 encoded string.
	 */
	fun toBase64String(value: String) : String
}
