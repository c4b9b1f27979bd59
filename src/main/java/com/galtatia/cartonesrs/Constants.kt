package com.galtatia.cartonesrs

object Constants {
    const val KEY_APP = "CRS"
    const val KEY_FOTOS = false
    /**
     * When true, gatherConsent clears stored consent first, so the form appears again on every
     * launch.
     */
    const val KEY_CONSENTRESET = false //Resetea consentimiento al cargar
}
