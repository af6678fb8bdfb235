package app.exception;

/**
 * A reply the server answered with an error; the message is the server's error text.
 */
public class BusinessException extends Exception {
    public BusinessException(String message) {
        super(message);
    }
}
