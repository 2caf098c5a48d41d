package app.learn.model;

import androidx.annotation.Nullable;

import s0.b_2;

import java.util.List;

public class ModuleOption extends b_2 {
    @ModuleGroup.ModuleType
    public int moduleType;

    /**
     * Always null, so an option never has children.
     */
    @Override
    public @Nullable List<b_2> getChildNode() {
        return null;
    }
}
