package metadata.version

import metadata.proto.MetadataProto.ProtoClass.ProtoType

/**
 * Returns a list in which every element appears as many times as its repeat count.
 */
fun List<ProtoType>.expandByCount(): List<ProtoType> {
  val arrayList: ArrayList<ProtoType> = ArrayList()
  // Capacity starts at the input size and is trimmed once expansion ends.
  arrayList.ensureCapacity(this.size)

  val protoTypeIterator = iterator()
  while (protoTypeIterator.hasNext()) {
    val protoType: ProtoType = protoTypeIterator.next()
    // A count of zero or less adds no copies, dropping the element.
    val count: Int = protoType.repeatCount()

    for (protoIndex in 0 until count) {
      arrayList.add(protoType)
    }
  }

  arrayList.trimToSize()
  return arrayList
}
