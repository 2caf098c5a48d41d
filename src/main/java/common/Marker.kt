package common

/**
 * 接口标识类
 */
interface Marker: BundleUtils
