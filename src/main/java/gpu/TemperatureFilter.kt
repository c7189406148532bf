package gpu

/** Warms (positive) or cools (negative) the picture. */
class TemperatureFilter(temperature: Float = 0.0f) : ValueFilter(
    "temperature",
    temperature,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float temperature;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  gl_FragColor = vec4(c.r + temperature * 0.1, c.g, c.b - temperature * 0.1, c.a);\n}\n"
)
