package gpu

/** Adds [brightness] to each channel: -1 is black, 0 unchanged, 1 white. */
class BrightnessFilter(brightness: Float = 0.0f) : ValueFilter(
    "brightness",
    brightness,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float brightness;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  gl_FragColor = vec4(c.rgb + vec3(brightness), c.a);\n}\n"
)
