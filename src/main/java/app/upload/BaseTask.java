package app.upload;

/**
 * A unit of work that its runner starts with execute().
 */
public abstract class BaseTask {

    public abstract void execute();
}
