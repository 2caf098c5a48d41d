package app.word.model

import adapter.base.AdapterItem

class VoiceSelectInterpretationItem: AdapterItem {

    /**
     * Returns 3, the same value as ExerciseTypes.TYPE_VOICE_SELECT_INTERPRETATION.
     */
    override fun getItemType(): Int {
        return 3
    }
}
