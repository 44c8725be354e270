package bridge

/** Where an ad call comes from; sent to the Flutter side with the call. */
enum class AdScene(val value: String) {
    DEFAULT("default")
}
