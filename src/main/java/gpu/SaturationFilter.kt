package gpu

/** Mixes each pixel with its grey: 0 is grey, 1 unchanged, 2 doubled. */
class SaturationFilter(saturation: Float = 1.0f) : ValueFilter(
    "saturation",
    saturation,
    "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform float saturation;\nvoid main() {\n  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n  float l = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n  gl_FragColor = vec4(mix(vec3(l), c.rgb, saturation), c.a);\n}\n"
)
