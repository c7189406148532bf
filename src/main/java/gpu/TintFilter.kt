package gpu

/** Shifts the picture toward magenta (positive) or green (negative). */
class TintFilter(tint: Float = 0.0f) : ValueFilter(
    "tint",
    tint,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float tint;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  gl_FragColor = vec4(c.r + tint * 0.05, c.g - tint * 0.1, c.b + tint * 0.05, c.a);\n}\n"
)
