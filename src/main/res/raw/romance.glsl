// A soft pink cast.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  color = mix(color, color * vec3(1.1, 0.92, 1.0) + vec3(0.06, 0.0, 0.03), 0.8);
  gl_FragColor = vec4(clamp(color, 0.0, 1.0), c.a);
}
