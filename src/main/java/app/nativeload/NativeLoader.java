package app.nativeload;

import java.util.Objects;

/**
 * Loads native libraries through a replaceable handler.
 */
public class NativeLoader {

  /**
   * volatile, so a handler set on one thread is seen by loadLibrary calls on other threads without
   * extra locking.
   */
  public static volatile LoadHandler handler = new DefaultLoader();

  /**
   * Set custom so loading handler.
   * @throws NullPointerException if handler is null
   */
  public static void setHandler(LoadHandler h){
    Objects.requireNonNull(h, "Handler cannot be null");
    handler = h;
  }

  /**
   * Load a shared library with name.
   * @param libName library name
   */
  public static void loadLibrary(String libName){
    handler.load(libName);
  }

  /**
   * Replaces the handler with one that loads nothing.
   */
  public static void useNoOpHandler(){
    // The empty load body makes every later loadLibrary call return without loading anything.
    setHandler(new LoadHandler() {
      @Override
      public void load(String libName) {

      }
    });
  }

  public interface LoadHandler{
    void load(String libName);
  }

  public static class DefaultLoader implements LoadHandler{

    @Override
    public void load(String libName) {
      // Throws UnsatisfiedLinkError when the library cannot be found or loaded.
      System.loadLibrary(libName);
    }
  }
}
