package gpu

/** Darkens the corners by [vignette]. */
class VignetteFilter(vignette: Float = 0.0f) : ValueFilter(
    "vignette",
    vignette,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float vignette;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  float d = distance(textureCoordinate, vec2(0.5));\n  gl_FragColor = vec4(c.rgb * (1.0 - vignette * smoothstep(0.3, 0.75, d)), c.a);\n}\n"
)
