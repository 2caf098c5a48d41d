/*
 * Serializable record pairing a config name, status and checksum with its Config payload.
 */
package com.zenritec.recite.defaultresouce.kt.service

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PictureConfigItem:Serializable {
  var configName:String?=null
  var status:Int?=null
  var checkSum:String?=null
  var config:Config?=null
}
