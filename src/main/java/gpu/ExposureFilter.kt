package gpu

/** Multiplies each channel by 2^[exposure], as photographic stops. */
class ExposureFilter(exposure: Float = 0.0f) : ValueFilter(
    "exposure",
    exposure,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float exposure;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  gl_FragColor = vec4(c.rgb * pow(2.0, exposure), c.a);\n}\n"
)
