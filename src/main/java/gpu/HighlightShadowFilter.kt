package gpu

/** Lifts the dark tones by [shadows]. */
class HighlightShadowFilter(shadows: Float = 0.0f) : ValueFilter(
    "shadows",
    shadows,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float shadows;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n  gl_FragColor = vec4(c.rgb + vec3(shadows * 0.25 * (1.0 - l) * (1.0 - l)), c.a);\n}\n"
)
