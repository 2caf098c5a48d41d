package ui.shader;

/**
 * What a shaded image is drawn for (its host view); ShaderImageBase.draw takes it along with the
 * canvas and needs no member of it.
 */
public interface PositionManager {
}
