package app.imagedecode;

/**
 * Image decoding exception.
 */
public class ImageDecodeException extends RuntimeException{
}
