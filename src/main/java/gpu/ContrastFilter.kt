package gpu

/** Stretches each channel away from mid-grey: 0 is flat grey, 1 unchanged. */
class ContrastFilter(contrast: Float = 1.0f) : ValueFilter(
    "contrast",
    contrast,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float contrast;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  gl_FragColor = vec4((c.rgb - vec3(0.5)) * contrast + vec3(0.5), c.a);\n}\n"
)
