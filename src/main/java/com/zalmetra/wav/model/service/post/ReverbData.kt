/*
 * Carries a reverb request keyed by primaryKey, holding either an uploaded file or a material with
 * two group lists.
 */
package com.zalmetra.wav.model.service.post

data class ReverbData(
    val primaryKey: String,
    val file: ByteArray?,
    var funType: Int = 1,
    var reverberationMaterial:String?,
    var groupId1: List<String>?,
    var groupId2: List<String>?
) {
    /**
     * Material form: no file, and funType is 2.
     */
    constructor(primaryKey: String, reverberationMaterial: String, groupId1: List<String>, groupId2: List<String>)
            : this(primaryKey, null, 2, reverberationMaterial, groupId1, groupId2)

    /**
     * File form: funType is 1, the material is empty, and there are no groups.
     */
    constructor(primaryKey: String, file: ByteArray)
            : this(primaryKey, file, 1, "", null, null)
}
